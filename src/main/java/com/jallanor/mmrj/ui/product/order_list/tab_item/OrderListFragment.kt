/*
 * Shows one tab's paged order list. The state code stored in the arguments becomes the view
 * model's status. A refresh requests page 1 and replaces the rows, while load-more requests the
 * next page and appends it. A second observer watches the load state and ends the refresh and
 * load-more spinners. The adapter is built on the orders list itself, so the click handler reads
 * the rows being shown.
 */
package com.jallanor.mmrj.ui.product.order_list.tab_item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseFragment
import com.jallanor.mmrj.binding.FragmentBaseSmartrefreshRecyclerviewBinding
import com.jallanor.mmrj.bean.OrderListBean
import com.jallanor.mmrj.bean.base.RecordsBoxBean
import com.jallanor.mmrj.util.DisplayUtil
import com.jallanor.mmrj.util.ImageUtils
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.utils.RecyclerViewDivider
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.jallanor.mvvmsmart.event.StateLiveData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class OrderListFragment(state: Int = -1) :
    BaseFragment<FragmentBaseSmartrefreshRecyclerviewBinding, TabOrderListViewModel>() {
    init {
        // The arguments outlive the instance: the system hands them to the fragment it re-creates.
        arguments = Bundle().apply { putInt("state", state) }
    }
    lateinit var mAdapter: OrderListAdapter
    /**
     * Read from the arguments on every access, so a re-created fragment sees the same code as the
     * one it replaces.
     */
    private val state: Int get() = requireArguments().getInt("state")
    var orders = ArrayList<OrderListBean>()
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_base_smartrefresh_recycleview

    override fun initVariableId(): Int = 8
    override fun initData() {
        super.initData()
        mAdapter = OrderListAdapter(R.layout.item_order, orders)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The refresh listener that sends the first request is set in initViewObservable, and
        // status is assigned below. The request made for this refresh therefore needs both to be
        // in place when the refresh callback fires.
        binding.refreshLayout.autoRefresh()
        context?.let {
            val dividerColor = ContextCompat.getColor(it, R.color.background)
            val itemDecoration = RecyclerViewDivider(
                context,
                LinearLayoutManager.HORIZONTAL,
                DisplayUtil.dp2px(10f), dividerColor
            )
            binding.recyclerView.addItemDecoration(itemDecoration)
        }
        // Must be set before any fetch, because fetchOrders sends status unchanged as the
        // request's filter.
        viewModel.status = state
        mAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val bean = orders[position]
            if (view.id == R.id.ll_order_num) {
                // The toast is shown from the copy callback, so it appears only after the copy
                // helper invokes it.
                ImageUtils.GoodsTitleUtils.copyText(context, bean.order_id) {
                    ToastUtils.showShort("订单ID已复制")
                }
            }
            if (view.id == R.id.ll_body) {
                ImageUtils.GoodsTitleUtils.openGoodsDetail(activity, bean.id, bean.zs_duo_id, bean.shopping_type)
            }
        })

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.liveData.observe(this, Observer<RecordsBoxBean<OrderListBean>> { orderPage ->
            if (viewModel.pageNum == 1) {
                mAdapter.data.clear()
                // An empty first page shows the empty layout instead. The list was already cleared
                // above, so no old rows are kept.
                if (orderPage.records.size <= 0) {
                    showEmptyLayout(
                        binding.refreshLayout,
                        resources.getString(R.string.tip_a_page_no_data),
                        R.drawable.no_shop, false
                    )
                } else
                    mAdapter.addData(orderPage.records)

            } else {
                // An empty later page marks the list as having no more data. Example: pages 1 and
                // 2 return rows and page 3 returns none, so load-more stops after page 2's rows.
                if (orderPage.records.size == 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    mAdapter.addData(orderPage.records)
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Resetting to 1 makes the data observer treat the next result as a replacement
                // rather than an append.
                viewModel.pageNum = 1
                viewModel.fetchOrders()
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(layout: RefreshLayout) {
                // Incremented before the request. The view model steps it back if that page fails,
                // so the next load-more asks for the same page again.
                viewModel.pageNum++
                viewModel.fetchOrders()

            }

        })
        // Loading leaves the spinners running. Success, NoData and Error end both spinners, and
        // Idle only logs.
        viewModel.stateLiveData.stateEnumLiveData.observe(this, Observer { state ->
            when (state) {
                StateLiveData.StateEnum.Loading ->
                    return@Observer
                StateLiveData.StateEnum.Success -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    LogUtils.log("数据获取成功--关闭loading")
                    return@Observer
                }
                StateLiveData.StateEnum.Idle -> {
                    LogUtils.log("空闲状态--关闭loading")
                    return@Observer
                }
                StateLiveData.StateEnum.NoData -> {
                    LogUtils.log("空闲状态--关闭loading")
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    return@Observer
                }
                StateLiveData.StateEnum.Error -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    return@Observer
                }
                else -> {
                }
            }
            // Reached only for states not matched above; these also end both spinners.
            LogUtils.log("其他状态--关闭loading")
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        })
    }
}
