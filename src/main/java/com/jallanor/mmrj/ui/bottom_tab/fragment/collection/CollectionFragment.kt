/*
 * Shows the user's collected products as a paged list with pull-to-refresh and load-more. The view
 * model's pageNum is the shared state: onResume and refresh set it to 1, load-more adds 1, and
 * each then calls loadProducts. The page observer reads pageNum when a result arrives to decide
 * whether to replace the list or append to it. The state observer stops both the refresh and
 * load-more animations on any state.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseFragment
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mmrj.binding.FragmentBaseSmartrefreshRecyclerviewBinding
import com.jallanor.mmrj.util.ImageUtils.GoodsTitleUtils
import com.jallanor.mvvmsmart.event.StateLiveData
import com.jallanor.mvvmsmart.utils.ListDividerDecoration
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.utils.ToastUtils

class CollectionFragment : BaseFragment<FragmentBaseSmartrefreshRecyclerviewBinding, CollectionViewModel>() {

    /**
     * Handed to the adapter at construction as its starting empty data; the observer later
     * reassigns this field with each page's records.
     */
    private var productList : List<ProductList> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is kept across onCreateView calls, so an existing one is first detached from
        // its old parent, because Android will not add a view that still has a parent.
        if (mDatabind != null) {
            val parent: ViewGroup? = mDatabind?.getParent() as ViewGroup?
            parent?.removeView(mDatabind)
        }
        super.onCreateView(inflater, container, savedInstanceState)
        return mDatabind
    }

    override fun onResume() {
        super.onResume()
        //从第一页重新加载
        viewModel.pageNum = 1
        // With pageNum at 1, the observer clears the adapter and shows the first page again, so
        // returning to this screen drops any pages loaded before.
        viewModel.loadProducts()
    }

    override fun initData() {
        super.initData()
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?)= R.layout.fragment_base_smartrefresh_recycleview

    override fun initView() {
        super.initView()

        var adapter = ProductAdapter(R.layout.item_goods,productList)
        binding.recyclerView.adapter =adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Fires only for child views registered with addOnClickListener in the adapter, here
        // view_one_goods; position indexes adapter.data, so the tapped row's product opens.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.view_one_goods) {
                GoodsTitleUtils.openGoodsDetail(activity, adapter.data[position])
            }
        }
        binding.recyclerView.addItemDecoration(ListDividerDecoration(activity,LinearLayoutManager.VERTICAL))
        // Example: with a page size of 10, a first page of 7 records clears the adapter, adds 7
        // and marks no more data; a later page of 10 is appended and leaves load-more enabled.
        viewModel.liveData.observe(this, Observer { pageData ->
            productList =  pageData.records
            if (viewModel.pageNum == 1) {
                adapter.data.clear()
                if (pageData.records.size == 0) {
                    // An empty first page shows the empty-collection layout instead of the list;
                    // adapter.data was already cleared above.
                    showEmptyLayout(binding.refreshLayout, resources.getString(R.string.no_collection_data),R.drawable.no_shop,false)
                } else {
                    //第一页
                    adapter.addData(pageData.records)
                    //不足一页时不再加载更多
                    if (pageData.records.size < pageData.size) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        binding.refreshLayout.setNoMoreData(true)
                    }
                    showContentLayout(binding.refreshLayout)
                }

            } else {
                adapter.addData(pageData.records)
                //不足一页时不再加载更多
                if (pageData.records.size < pageData.size) {
                    ToastUtils.showShort("开发者--本页无数据")
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setNoMoreData(true)
                }
            }

        })

        binding.refreshLayout.setOnRefreshListener {
            //下拉刷新：从第一页重新加载
            viewModel.pageNum = 1
            viewModel.loadProducts()
        }

        // pageNum is raised before the request, so its result reaches the observer's append branch
        // rather than replacing the list.
        binding.refreshLayout.setOnLoadMoreListener {
            //上拉加载下一页
            viewModel.pageNum = viewModel.pageNum+1
            viewModel.loadProducts()
        }

        // Every branch, Error and unknown states included, calls finishRefresh and finishLoadMore,
        // so any state change ends a pending pull or load-more; only the logging differs.
        viewModel.stateLiveData.stateEnumLiveData.observe(this, Observer { stateEnum ->
            when (stateEnum) {
                StateLiveData.StateEnum.Loading -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    LogUtils.log("请求数据中--显示loading")
                }

                StateLiveData.StateEnum.Success -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    LogUtils.log("数据获取成功--关闭loading")
                }

                StateLiveData.StateEnum.Error -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                //空闲状态关闭加载动画
                StateLiveData.StateEnum.NoData -> {
                    LogUtils.log("空闲状态--关闭loading")
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                else-> {
                    LogUtils.log("其他状态--关闭loading")
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initVariableId(): Int {
        return 8
    }
}
