/*
 * Displays paged product search results in a pull-to-refresh list and lets the user re-sort or
 * filter them. Keywords come from the launching intent and from event-bus messages. Filter taps in
 * FilterTabs, refresh gestures and load-more gestures all set fields such as pageIndex on the view
 * model and then call searchProducts. Results come back through tbData: page 1 replaces the list
 * and records which keyword produced it, while later pages append or mark the end. The tbData
 * observer uses the adapter that initData creates, so results must not arrive before initData has
 * run.
 */
package com.jallanor.mmrj.ui.search.search_main.tab_item.tb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseFragment
import com.jallanor.mmrj.binding.FragmentSearchMainTbBinding
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mmrj.ui.search.search_main.SearchMainlViewPagerGroupFragment
import com.jallanor.mmrj.util.ImageUtils
import com.jallanor.mvvmsmart.base.AppManager
import com.jallanor.mvvmsmart.utils.LoadingUtil
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.jallanor.mvvmsmart.event.StateLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The constructor argument is kept in pageType; a fragment recreated by the system through its
 * no-argument path gets the default, 1.
 */
class ProductListFragment(
    pageType: Int = 1,
) : BaseFragment<FragmentSearchMainTbBinding, SearchMainViewModel>() {

    /**
     * Created in initRecyclerView; it is lateinit, so touching it before initData runs throws.
     */
    private lateinit var searchRecycleAdapter: ProductListAdapter

    /**
     * Handed to the adapter at construction; the fragment adds to the list through the adapter's
     * data, not through this field.
     */
    private var productList: MutableList<ProductList> = mutableListOf()

    /**
     * Holds the keyword whose first page is on screen. It is set only when a page-1 result
     * arrives, and the "searching" observer compares it with the view model's keyword to decide
     * whether to reload.
     */
    private var keyWord:String="";

    /**
     * Stays at -1 until the init block copies in the constructor's value.
     */
    private var pageType = -1

    init {
        this.pageType=pageType
    }
    private lateinit var loadingHelper: LoadingUtil

    /**
     * Wires the list. A tap on a row only shows a toast, while a tap on the child view
     * view_one_goods opens that row's goods detail.
     */
    private fun initRecyclerView() {
        searchRecycleAdapter = ProductListAdapter(R.layout.item_goods, productList)
        val layoutManager = LinearLayoutManager(this.context)
        binding.layoutManager = layoutManager
        binding.adapter = searchRecycleAdapter
        searchRecycleAdapter.setOnItemClickListener(ItemClickLogger)
        searchRecycleAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                if (view.id == R.id.view_one_goods) {
                    // Reads the row from the adapter's current data, so the index matches what is
                    // displayed even after pages have been appended.
                    val itemData = searchRecycleAdapter.data[i]
                    ImageUtils.GoodsTitleUtils.openGoodsDetail(requireContext(), itemData)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Inner class, so it reads the fragment's binding and viewModel. Its views array is built when
     * an instance is created, so the binding must already exist; initData creates it after the
     * binding is in use.
     */
    inner class FilterTabs {
        // 0: tv1, 1: tv2, 2: [tv4, up arrow, down arrow], 3: [filter text, filter icon], 4: coupon filter
        private val views = arrayOf<Any>(
            binding.tv1,
            binding.tv2,
            arrayOf(binding.tv4, binding.iv4Top, binding.iv4Bottom),
            arrayOf(binding.tvSearchFilter, binding.ivSearchFilter),
            binding.tvFilterCoupon
        )

        /**
         * Returns the live array, not a copy; the index layout in the comment above is the
         * contract that onFilterClick depends on.
         */
        fun getFilterViews(): Array<Any> = views

        fun dismissLoading() {
            AppManager.getInstance().dismissLoading()
        }

        /**
         * Re-enables the first three tabs and clears both price arrows. Slots 3 and 4 are left
         * alone, so the coupon toggle survives switches between sort tabs.
         */
        fun resetFilterStyles() {
            (views[0] as TextView).apply { isEnabled = true }
            (views[1] as TextView).apply { isEnabled = true }
            (views[2] as Array<View>).apply {
                this[0].apply {
                    isEnabled = true;isSelected = false
                }
                this[1].apply { isEnabled = true;isSelected = false }
                this[2].apply {
                    isEnabled = true;isSelected = false
                }
            }
        }

        /**
         * Every branch except 3 restarts paging at page 1 before it searches. Slot 3 only resets
         * styles and sends no request.
         */
        fun onFilterClick(position: Int) {
            if (position != 3) viewModel.pageIndex = 1
            when (position) {
                0 -> {
                    resetFilterStyles()
                    (views[0] as TextView).apply { isEnabled = false }
                    viewModel.mallType = 0
                    viewModel.searchProducts()
                }

                1 -> {
                    resetFilterStyles()
                    (views[1] as TextView).apply { isEnabled = false }
                    viewModel.mallType = 6
                    viewModel.searchProducts()
                }

                // Cycles the price order. The first tap, with no arrow selected, selects down and
                // sends mallType 3. The next tap sees down selected, switches to up and sends 4,
                // and a third tap goes back to 3. Styles are reset only when the price tab was not
                // already active, so repeated taps keep toggling instead of restarting.
                2 -> {
                    val priceViews = views[2] as Array<View>
                    val priceText = priceViews[0]
                    val upArrow = priceViews[1]
                    val downArrow = priceViews[2]
                    if (priceText.isEnabled) {
                        resetFilterStyles()
                        priceText.apply { isEnabled = false }
                    }
                    if (upArrow.isSelected) {
                        upArrow.apply { isSelected = false }
                        downArrow.apply { isSelected = true }
                        viewModel.mallType = 3
                    } else if (downArrow.isSelected) {
                        downArrow.apply { isSelected = false }
                        upArrow.apply { isSelected = true }
                        viewModel.mallType = 4
                    } else {
                        downArrow.apply { isSelected = true }
                        viewModel.mallType = 3
                    }
                    viewModel.searchProducts()
                }

                3 -> {
                    resetFilterStyles()
                }

                // Flips the coupon filter and searches with the new flag, keeping whichever sort
                // tab is active.
                4 -> {
                    val button = views[4] as TextView
                    button.isSelected = !button.isSelected
                    viewModel.onlyCoupon = button.isSelected
                    viewModel.searchProducts()
                }
            }
        }
    }

    /**
     * The keyword extra must be present in the activity intent; `!!` throws if it is missing.
     */
    override fun initData() {
        super.initData()
        LiveEventBus.get("search", String::class.java).observe(this, object : Observer<String> {
            override fun onChanged(keyword: String?) {
                viewModel.pageIndex = 1
                viewModel.keyword = keyword!!
                // Refreshes at once only when this tab is the visible one. Otherwise the new
                // keyword waits until the "searching" message for position 1 arrives and keyWord
                // no longer matches.
                if (SearchMainlViewPagerGroupFragment.currentPosition == 1) {
                    binding.refreshLayout.autoRefresh()
                }
            }
        })
        LiveEventBus.get("searching", Int::class.java).observe(this, object : Observer<Int> {
            override fun onChanged(position: Int?) {
                // Refreshes only when this tab becomes active (position 1) and the list on screen came
                // from a different keyword, which avoids reloading the same results.
                if (position != null && position == 1 && keyWord != viewModel.keyword) {
                    binding.refreshLayout.autoRefresh()
                }
            }
        })

        viewModel.keyword = requireActivity().intent.getStringExtra("keyword")!!
        loadingHelper = LoadingUtil(this.context)
        // The layout's presenter; the bound views call onFilterClick on it.
        binding.presenter = FilterTabs()
        initRecyclerView()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.pageIndex = 1
                viewModel.searchProducts()
            }
        })
        // Asks for the next page. The result observer appends it, or stops further loading if it
        // comes back empty.
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.pageIndex = viewModel.pageIndex + 1;
                viewModel.searchProducts();
            }
        })

        viewModel.tbData.observe(this, object : Observer<List<ProductList>> {
            override fun onChanged(t: List<ProductList>?) {
                val newProducts = t!!
                // On page 1 the list is cleared and notified even when the new result is empty, so
                // an empty search leaves a blank list instead of stale rows.
                if (viewModel.pageIndex == 1) {
                    keyWord = viewModel.keyword;
                    searchRecycleAdapter.data.clear()
                    searchRecycleAdapter.notifyDataSetChanged()
                    if (!newProducts.isEmpty()) {
                        searchRecycleAdapter.addData(newProducts)
                    }
                } else {
                    // An empty later page means the results are exhausted, so load-more is closed
                    // and turned off.
                    if (newProducts.isEmpty()) {
                        ToastUtils.showShort("开发者--本页无数据")
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        binding.refreshLayout.setNoMoreData(true)
                    } else {
                        searchRecycleAdapter.addData(newProducts)
                    }
                }
            }
        })

        // Every handled state closes both the refresh and load-more indicators and then returns
        // early, so only states that fall into else reach the shared code below.
        viewModel.stateLiveData.stateEnumLiveData.observe(this, object : Observer<StateLiveData.StateEnum> {
            override fun onChanged(state: StateLiveData.StateEnum?) {
                if (state != null)
                    when (state) {
                        StateLiveData.StateEnum.Loading -> {
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                            LogUtils.log("请求数据中--显示loading")
                            return;
                        }
                        StateLiveData.StateEnum.Success -> {
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                            LogUtils.log("数据获取成功--关闭loading")
                            return;
                        }
                        StateLiveData.StateEnum.NoData -> {
                            LogUtils.log("空闲状态--关闭loading")

                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                            return;
                        }
                        StateLiveData.StateEnum.Error -> {
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                            return;
                        }
                        else -> {}
                    }
                LogUtils.log("其他状态--关闭loading")
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        })

    }

    /**
     * Clears the cache so a rebuilt view hierarchy never gets views from the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Created lazily on the first getView call; it maps view ids to views that were looked up
     * earlier.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Finds a view once and then serves it from the cache. If findViewById returns null, that null
     * is stored, but the check below treats it as a miss, so the next call looks it up again.
     */
    override fun getView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![viewId]
        if (view == null) {
            // Returns null without caching while the fragment has no view, for example before
            // onCreateView or after onDestroyView.
            val root = this.view ?: return null
            view = root.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_search_main_tb
    }

    override fun initVariableId(): Int {
        return 8
    }

}
