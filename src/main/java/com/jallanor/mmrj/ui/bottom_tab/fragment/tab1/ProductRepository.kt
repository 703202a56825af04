/*
 * Returns the Rx Observables for the home tab's requests without subscribing to them. The product
 * list comes from ApiRepository and the news pages from ApiClient. Callers add the thread
 * switching and error transformers themselves, as NetWorkViewModel does.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.tab1

import com.jallanor.mmrj.api.ApiClient
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.bean.NewsData
import com.jallanor.mmrj.bean.PddProductListBox
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mvvmsmart.base.BaseModel
import com.jallanor.mvvmsmart.net.base.BaseResponse
import io.reactivex.Observable
import java.util.ArrayList

class ProductRepository : BaseModel() {
    /**
     * The product list comes from getRankList for the given page.
     */
    fun getProductList(pageNum: Int): Observable<BaseResponse<PddProductListBox<ProductList>>> {
        return ApiRepository.getInstance().getRankList(pageNum)
    }

    /**
     * Passes pageNum through unchanged to the news list request.
     */
    fun getServerNews(pageNum: Int): Observable<BaseResponse<ArrayList<NewsData>>> {
        return ApiClient.getInstance().getNewsList(pageNum)
    }

    fun getServerNewsAlt(pageNum: Int): Observable<BaseResponse<ArrayList<NewsData>>> {
        return ApiClient.getInstance().getNewsList(pageNum)
    }
}
