package com.jallanor.mmrj.ui.bottom_tab.fragment.tab1

import com.jallanor.mmrj.api.ApiClient
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.bean.NewsData
import com.jallanor.mmrj.bean.PddProductListBox
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mvvmsmart.net.base.BaseResponse
import io.reactivex.Observable
import java.util.ArrayList

class ProductRepository : com.jallanor.mvvmsmart.base.BaseModel() {
    /**
     * The product list comes from loadNews for the given page.
     */
    fun getProductList(pageNum: Int): Observable<BaseResponse<PddProductListBox<ProductList>>> {
        val instance: ApiRepository = ApiRepository.getInstance()
        return instance.getRankList(pageNum)
    }

    fun getServerNews(pageNum: Int): Observable<BaseResponse<ArrayList<NewsData>>> {
        val service: ApiClient = ApiClient.getInstance()
        return service.getNewsList(pageNum)
    }

    /**
     * Makes the same call as getServerNews with the same page.
     */
    fun getServerNewsAlt(pageNum: Int): Observable<BaseResponse<ArrayList<NewsData>>> {
        val service: ApiClient = ApiClient.getInstance()
        return service.getNewsList(pageNum)
    }
}
