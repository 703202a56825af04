/*
 * Shows one period of income for two platforms. initData builds the adapter over dataLists, passes
 * state to the view model and starts loadIncome. The observer set up in initViewObservable then
 * swaps the rows for this tab's slice of the result. The observer changes mAdapter, so initData
 * must have run before the first result arrives.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.income.tab_item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseFragment
import com.jallanor.mmrj.bean.MyIncomeResult
import com.jallanor.mmrj.binding.FragmentMyincomeBinding
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.event.StateLiveData

class IncomeTabFragment(state: Int = 1) : BaseFragment<FragmentMyincomeBinding, MyIncomeTabViewModel>() {
    init {
        // The arguments outlive the instance: the system hands them to the fragment it re-creates.
        arguments = Bundle().apply { putInt("state", state) }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.liveData.observe(this, object : Observer<MyIncomeResult> {
            // Only a result for page 1 changes the list, and any other page is ignored.
            override fun onChanged(incomeResult: MyIncomeResult) {
                //如果是第一页，需要清空列表
                if (viewModel.page == 1) {
                    //清空列表
                    mAdapter.data.clear()
                    val pddlist = incomeResult.pdd
                    val tblist = incomeResult.tb
                    // Both lists are required; a missing one throws here. Each holds three amounts
                    // per period (today, yesterday, this month, last month); this tab shows its own.
                    dataLists.add(ArrayList(pddlist!!.subList(3 * state - 3, 3 * state)))
                    // The end of subList is exclusive. For state 3 this takes indices 6, 7 and 8,
                    // and state 4 needs at least 12 items in each list. The clear() and the adds
                    // above only replace the rows when mAdapter.data and dataLists are the same
                    // list.
                    dataLists.add(ArrayList(tblist!!.subList(3 * state - 3, 3 * state)))
                    mAdapter.notifyDataSetChanged()
                }

            }
        })
        // Load states only produce debug logs here. The view never changes on them, and Error does
        // nothing at all.
        viewModel.stateLiveData.stateEnumLiveData.observe(this, StateObserver)
    }

    /**
     * This is a singleton that keeps no fragment reference, so every tab can share it.
     */
    object StateObserver : Observer<StateLiveData.StateEnum> {
        override fun onChanged(stateEnum: StateLiveData.StateEnum?) {
            when(stateEnum){
                StateLiveData.StateEnum.Loading -> {
                    LogUtils.debug("请求数据中--显示loading")
                }
                StateLiveData.StateEnum.Success -> {
                    LogUtils.debug("数据获取成功--关闭loading")
                }
                StateLiveData.StateEnum.NoData -> {
                    LogUtils.debug("空闲状态--关闭loading")
                }
                StateLiveData.StateEnum.Error -> {

                }
                StateLiveData.StateEnum.Idle -> {
                    LogUtils.debug("空闲状态--关闭loading")
                }
                else -> {
                    LogUtils.debug("其他状态--关闭loading")
                }
            }
        }
    }


    /**
     * These two zero rows show until the first result arrives. The adapter reads only the first
     * three values of each row.
     */
    var dataLists: ArrayList<ArrayList<Int>> = arrayListOf(
        arrayListOf(0, 0, 0, 0),
        arrayListOf(0, 0, 0, 0),
    )
    /**
     * Assigned in initData, and the liveData observer also uses it.
     */
    lateinit var mAdapter: IncomeAdapter
    /**
     * Read from the arguments so initData can pass it to the view model after viewModel exists.
     */
    private val state: Int get() = requireArguments().getInt("state")

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_myincome

    object NoOpItemClickListener : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            // no op

        }
    }

    override fun initData() {
        super.initData()
        mAdapter = IncomeAdapter(R.layout.item_myincome, dataLists)
        binding.recyclerView.adapter = mAdapter

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // type has to be set before loadIncome runs, so the request belongs to this tab's period.
        viewModel.type = state
        viewModel.loadIncome()
        // The listener does nothing, so taps on child views of a row have no effect.
        mAdapter.setOnItemChildClickListener(NoOpItemClickListener)
    }

    override fun initVariableId(): Int = 8
}
