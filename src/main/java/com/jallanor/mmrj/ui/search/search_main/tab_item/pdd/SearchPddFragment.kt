/*
 * Lists products for the pdd search tab page by page, with SearchMainViewModel holding the
 * keyword, page and sort settings and making the request. A search starts from the activity's
 * keyword extra, the search and searching LiveEventBus events, pull-to-refresh or a sort tab
 * click. Each of these sets viewModel.page to 1 before requestProducts, while load-more raises the
 * page instead. Results arrive on pddData, where a page-1 result replaces the adapter's rows and a
 * later page is appended. The stateEnumLiveData observer stops the refresh layout's animations,
 * and PddTabController sets sortType or sortDesc from the tabs.
 */
package com.jallanor.mmrj.ui.search.search_main.tab_item.pdd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseFragment
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mmrj.binding.FragmentSearchMainPddBinding
import com.jallanor.mmrj.ui.search.search_main.SearchMainlViewPagerGroupFragment
import com.jallanor.mmrj.util.ImageUtils.GoodsTitleUtils
import com.jallanor.mvvmsmart.base.AppManager
import com.jallanor.mvvmsmart.event.StateLiveData
import com.jallanor.mvvmsmart.utils.LoadingUtil
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 搜索主页 pdd
 */
class SearchPddFragment(private val tabType: Int = 0) : BaseFragment<FragmentSearchMainPddBinding, SearchMainViewModel>() {

    /**
     * Set only in initAdapter, called from initData; the pddData observer and child clicks use it,
     * so neither may run before initData.
     */
    private lateinit var searchAdapter: ProductListAdapter

    // 加载动画
    private lateinit var loadingDialog: LoadingUtil

    /**
     * Starts as an empty list and is the list handed to the adapter in initAdapter; the pddData
     * observer later points it at each newest page.
     */
    private var products: List<ProductList> = mutableListOf()

    // 搜索关键字
    private var keyword: String = ""


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData() {
        super.initData()

        // The keyword is always stored, but the refresh starts only when
        // SearchMainlViewPagerGroupFragment.currentPosition is 0; otherwise the stored keyword
        // waits for the searching event or a tab click.
        LiveEventBus.get("search", String::class.java).observe(this){
            // 页码变为第一页
            viewModel.page = 1
            viewModel.keyword = it
            // 如果是本主页面，才需要 请求数据
            if (SearchMainlViewPagerGroupFragment.currentPosition == 0) {
                // 刷新
                binding.refreshLayout.autoRefresh()
            }
        }
        LiveEventBus.get("searching", Int::class.java).observe(this){
            // 关键字和上次搜索的一样，就不再搜索
            if(it == 0){
                // keyword holds the term of the last page-1 result shown, so it differs only when
                // viewModel.keyword changed since that load, e.g. a search received while another
                // pager position was current.
                if (keyword != viewModel.keyword){
                    // 刷新
                    binding.refreshLayout.autoRefresh()
                }
            }
        }
        // Seeds the view model with the keyword the hosting activity was started with, before the
        // first refresh posted below.
        viewModel.keyword = requireActivity().intent.getStringExtra("keyword")

// 初始化 跑圈
        loadingDialog = LoadingUtil(activity)
// 设置 tab 点击监听
        binding.setPddItemListener(PddTabController())
// 设置适配器
        initAdapter()
// 刷新 (once the list is on screen: a refresh asked for before that is dropped)
        binding.refreshLayout.post { binding.refreshLayout.autoRefresh() }
    }


    override fun initViewObservable() {
        super.initViewObservable()
// 下拉刷新，上拉加载 监听
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            // A pull-down refresh always reloads from page 1, so its result replaces the list.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 页码变为第一页
                viewModel.page = 1
                // 刷新
                viewModel.requestProducts()
            }
        })

        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 开始加载
                viewModel.page = viewModel.page + 1
                viewModel.requestProducts()
            }
        })

        // 订阅 搜索更新数据
        viewModel.pddData.observe(this) { newProducts ->
            products = newProducts

            // page == 1 ，清空原本的数据
            if (viewModel.page == 1) {
                // 下拉刷新 数据重设
                keyword = viewModel.keyword
                // Cleared and notified before adding, so the old rows go away even when the new
                // first page is empty.
                searchAdapter.data.clear()
                searchAdapter.notifyDataSetChanged()
                if (newProducts.isNotEmpty()) {
                    searchAdapter.addData(newProducts) // 添加到集合末尾
                }

            } else {
                if (newProducts.isEmpty()) {
                    ToastUtils.showShort("开发者--本页无数据")
                    // 直接加载完毕，不显示加载更多
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    searchAdapter.addData(newProducts)
                }
            }
        }

        // 根据状态，控制是否刷新
        viewModel.stateLiveData.stateEnumLiveData.observe(this) { state ->
            if (state != null) {
                // Every branch, Loading and the null case included, ends both the refresh and the
                // load-more animation; the branches differ only in what they log.
                when (state) {
                    StateLiveData.StateEnum.Loading -> {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        LogUtils.debug("请求数据中--显示loading")
                    }
                    StateLiveData.StateEnum.NoData -> {
                        LogUtils.debug("空闲状态--关闭loading")
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()

                    }
                    StateLiveData.StateEnum.Success -> {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        LogUtils.debug("数据获取成功--关闭loading")
                    }
                    StateLiveData.StateEnum.Error -> {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                    else -> {
                        LogUtils.debug("其他状态--关闭loading")
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            } else {
                LogUtils.debug("其他状态--关闭loading")
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }

    }

    /**
     * 存储 pdd 排序 tab 的控件并处理点击
     */
    inner class PddTabController {
        /**
         * Indices 0, 1 and 4 hold single TextViews, while 2 and 3 hold arrays; resetTabs and
         * onTabClick cast by these fixed indices, so the order here must not change.
         */
        val views = arrayOf<Any>(
            binding.tv1, // 综合
            binding.tv2, // 佣金
            arrayOf<View>(binding.tv4, binding.iv4Top, binding.iv4Bottom), // 价格
            arrayOf<View>(binding.tvSearchFilter, binding.ivSearchFilter), // 筛选
            binding.tvFilterCoupon // 优惠券筛选
        )


        fun dismissLoading() {
            AppManager.getInstance().dismissLoading()
        }

        /**
         * Touches only the first three entries, so the filter views and the coupon toggle at index
         * 4 keep their state across a reset.
         */
        fun resetTabs() {
            // 所有 tab 恢复可点击，价格的 TextView 和 2个 ImageView 取消选中
            (views[0] as TextView).isEnabled = true
            (views[1] as TextView).isEnabled = true
            val sortViews = views[2] as Array<*>
            (sortViews[0] as TextView).isEnabled = true
            (sortViews[1] as ImageView).isEnabled = true
            (sortViews[2] as ImageView).isEnabled = true

            (sortViews[0] as TextView).isSelected = false
            (sortViews[1] as ImageView).isSelected = false
            (sortViews[2] as ImageView).isSelected = false
        }

        // 点击一个tab
        fun onTabClick(position: Int) {
            // Every tab click that searches restarts from page 1 so the result replaces the list;
            // filter (3) sends no request, so paging goes on where it was.
            if (position != 3) viewModel.page = 1
            // position follows the order of the views array; a value outside 0..4 only resets the
            // page.
            when (position) {
                0 -> {
                    // 综合
                    resetTabs()
                    (views[0] as TextView).isEnabled = false
                    viewModel.sortType = 0
                    viewModel.requestProducts()
                }
                1 -> {
                    // 佣金
                    resetTabs()
                    (views[1] as TextView).isEnabled = false
                    viewModel.sortType = 6
                    viewModel.requestProducts()
                }
                2 -> {
                    // 价格
                    val sortViews = views[2] as Array<*>
                    val tvPrice = (sortViews[0] as TextView)
                    val upIv = (sortViews[1] as ImageView)
                    val downIv = (sortViews[2] as ImageView)
                    // Only the first click on price resets the other tabs; while price stays
                    // active, further clicks just flip the arrows.
                    if (tvPrice.isEnabled) {
                        // 默认点击tvPrice
                        resetTabs()
                        tvPrice.isEnabled = false
                    }
                    // Arrow cycle: from neither selected, down is selected with sortType 3; the
                    // next click gives up with 4, the one after that down with 3 again.
                    if (upIv.isSelected) {
                        upIv.isSelected = false
                        downIv.isSelected = true
                        viewModel.sortType = 3
                    } else if (downIv.isSelected) {
                        downIv.isSelected = false
                        upIv.isSelected = true
                        viewModel.sortType = 4
                    } else {
                        downIv.isSelected = true
                        viewModel.sortType = 3
                    }
                    viewModel.requestProducts()
                }
                3 -> {
                    // 筛选
                    resetTabs()
                }
                4 -> {
                    // 优惠券筛选
                    val tvTitle = views[4] as TextView
                    // The coupon tab toggles independently of the sort tabs and is sent as
                    // sortDesc, so the current sortType is kept.
                    tvTitle.isSelected = !tvTitle.isSelected
                    viewModel.sortDesc = tvTitle.isSelected

                    viewModel.requestProducts()
                }
            }
        }

    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_search_main_pdd
    }

    override fun initVariableId(): Int {
        return 8
    }

    /**
     * 列表初始化
     */
    private fun initAdapter() {
        // 设置adapter
        searchAdapter = ProductListAdapter(R.layout.item_goods, products)
        val  layoutManager = LinearLayoutManager(activity)

        binding.setLayoutManager(layoutManager)
        binding.setAdapter(searchAdapter)

        // Row clicks go to PddItemClickLogger; only a child view with id view_one_goods opens a
        // product.
        searchAdapter.setOnItemClickListener(PddItemClickLogger)
        searchAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                when (view.id) {
                    R.id.view_one_goods -> {
                        // i is the clicked row's adapter position, read from the adapter's current
                        // data rather than from products, which holds only the last page received.
                        val product = searchAdapter.data[i]
                        GoodsTitleUtils.openGoodsDetail(activity, product)
                    }
                }
            }
        })

    }


}
