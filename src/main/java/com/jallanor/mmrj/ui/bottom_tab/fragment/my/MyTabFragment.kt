/*
 * Builds the "my" tab screen: a horizontal shortcut menu, a four-column service grid, an invite
 * code, and the user's avatar and role badge. initData sets up both lists, the gradient header,
 * the click handler and pull-to-refresh. onResume reads the stored login result to get the share
 * code and then asks MyTabBarViewModel for fresh user info. initViewObservable turns the userInfo
 * updates into the avatar and badge. It also ends the refresh indicator whenever the view model's
 * state changes.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseFragment
import com.jallanor.mmrj.bean.CommonViewBean
import com.jallanor.mmrj.bean.WxUserResult
import com.jallanor.mmrj.binding.FragmentMyPageBinding
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.about.AboutActivity
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.customer.CustomerActivity
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.income.IncomeActivity
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.setting.SettingActivity
import com.jallanor.mmrj.ui.product.order_list.OrderListActivity
import com.jallanor.mmrj.ui.users.WxWithDrawActivity
import com.jallanor.mmrj.util.ImageUtils
import com.jallanor.mvvmsmart.event.StateLiveData.StateEnum
import com.jallanor.mvvmsmart.net.net_utils.GsonUtil
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import com.jallanor.mvvmsmart.utils.DrawableUtils
import com.jallanor.mvvmsmart.utils.ImageLoadUtils
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MyTabFragment : BaseFragment<FragmentMyPageBinding, MyTabBarViewModel>() {

    /**
     * Backs the horizontal menu; MyMenuAdapter is given this same list, so click positions follow
     * the order of the add calls in initMenu.
     */
    var menuItems = arrayListOf<CommonViewBean>()
    /**
     * Keeps its initial value until onResume finds a stored login result;
     * ClickHandler.copyShareCode copies whatever it holds at that moment.
     */
    var shareCode = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached mDatabind may still be attached to an old parent; it is detached first so it can
        // be returned again without an "already has a parent" failure.
        if (mDatabind != null) {       //若当前视图已经被添加到其他容器，从原container（父视图）中移除

            (mDatabind?.parent as ViewGroup?)?.removeView(mDatabind)
        }
        // The return value of super is dropped; the view shown is whatever is in mDatabind after
        // this call.
        super.onCreateView(inflater, container, savedInstanceState)
        return mDatabind
    }


    /**
     * Drawable ids are stored as strings (Int.toString) because CommonViewBean.pic is text;
     * MyMenuAdapter parses them back with toInt.
     */
    fun initMenu() {
        menuItems.add(
            CommonViewBean(
                R.drawable.mine_btn_shouyi.toString(),
                "收益详情"
            )
        )
        menuItems.add(
            CommonViewBean(
                R.drawable.mine_btn_dingdan.toString(),
                "订单明细"
            )
        )

        val menuAdapter = MyMenuAdapter(
            R.layout.item_my_page_a1,
            menuItems
        )

        // A span count of 1 with HORIZONTAL orientation lays the items out as a single row that
        // scrolls sideways.
        val gridLayoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        gridLayoutManager.setSmoothScrollbarEnabled(true)
        binding.recyclerView1.layoutManager = gridLayoutManager
        // Fires only for views the adapter registered with addOnClickListener, which is
        // ll_brand_item_root. Position 0 is the first item added above and opens IncomeActivity;
        // position 1 opens OrderListActivity.
        menuAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

                when (view.id) {
                    R.id.ll_brand_item_root -> {
                        when (position) {
                            0 -> {
                                startActivity(IncomeActivity::class.java)
                            }
                            1 -> {
                                startActivity(OrderListActivity::class.java)
                            }
                            else -> {
                                // Any position without its own branch shows a "still in
                                // development" toast instead of navigating.
                                ToastUtils.showShort("正在开发中,敬请期待.")
                            }
                        }

                    }
                }
            }

        })
        // The adapter goes to the layout binding's adapter variable rather than straight onto
        // recyclerView1; only the layout manager is set on the view directly.
        binding.adapter = menuAdapter
    }

    /**
     * Five entries are added in a fixed order, and the positions 0 to 4 in the click handler below
     * depend on that order. Inserting or reordering an entry means updating the when branches to
     * match.
     */
    fun initServiceGrid() {

        serviceItems.add(
            CommonViewBean(
                R.drawable.kefu.toString(),
                "专属客服"
            )
        )

        serviceItems.add(
            CommonViewBean(
                R.drawable.xcx.toString(),
                "微信小程序"
            )
        )

        serviceItems.add(
            CommonViewBean(
                R.drawable.question.toString(),
                "常见问题"
            )
        )

        serviceItems.add(
            CommonViewBean(
                R.drawable.guanyu.toString(),
                "关于我们"
            )
        )

        serviceItems.add(
            CommonViewBean(
                R.drawable.setting.toString(),
                "设置"
            )
        )

        val serviceAdapter = MyIconAdapter(
            R.layout.item_my_page_a2,
            serviceItems
        )
        binding.recyclerView2.adapter = serviceAdapter
        // Four columns with vertical orientation: the five entries fill one row of four, and the
        // fifth starts a second row.
        val gridLayoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        gridLayoutManager.setSmoothScrollbarEnabled(true)
        binding.recyclerView2.layoutManager = gridLayoutManager
        serviceAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

                when (view.id) {
                    R.id.ll_brand_item_root -> {
                        when (position) {
                            0 -> {
                                startActivity(CustomerActivity::class.java)
                            }
                            1 -> {
                                // A new IWXAPI is created on each tap and given a
                                // WXLaunchMiniProgram request that names the mini program by its
                                // original id and asks for the release build. sendReq then hands
                                // the request to WeChat.
                                var req: WXLaunchMiniProgram.Req? = null
                                //1.初始化 WXAPI 对象
                                val wxapi: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
                                //2.设置请求参数
                                req = WXLaunchMiniProgram.Req()
                                //3.设置原始ID
                                req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                                wxapi.sendReq(req)
                            }
                            2 -> {
                                // Skipped when the fragment has no context, for example after it
                                // is detached, so no web page is opened then.
                                context?.let {
                                    ImageUtils.GoodsTitleUtils.openWebPage(
                                        it,
                                        "https://help.example/faq/index.html",
                                        "妹妹日记"
                                    )
                                }
                            }
                            3-> {
                                startActivity(AboutActivity::class.java)
                            }
                            4-> {
                                startActivity(SettingActivity::class.java)
                            }
                            else -> {
                                // Positions with no branch of their own show the same "in
                                // development" toast as the menu list.
                                ToastUtils.showShort("正在开发中,敬请期待.")
                            }
                        }

                    }
                }
            }

        })

    }


    /**
     * Names the layout for this screen; by data binding naming, fragment_my_page is the layout
     * that FragmentMyPageBinding is generated from.
     */
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_my_page
    }

    /**
     * Runs every time the tab becomes visible again. It re-reads the stored login and reloads user
     * info, so changes made on other screens show up on return.
     */
    override fun onResume() {
        super.onResume()

        // The JSON saved under the "LoginResult" key is parsed into WxUserResult; when that yields
        // null, the earlier shareCode and invite label are left as they were.
        val wxUserResult = GsonUtil.gson2Bean(
            MmkvUtils.getStringValue(
                "LoginResult"
            ), WxUserResult::class.java
        )

        if (wxUserResult != null) {
            shareCode = wxUserResult.user_info.share_code
            binding.inviteCodeText.text = "邀请码: ${shareCode}"
        }
        // Called on every resume and also from pull-to-refresh; each call starts its own request.
        viewModel.loadUserInfo()
    }

    /**
     * The menus and the refresh handler are set up here; the user info request itself is started
     * from onResume.
     */
    override fun initData() {
        super.initData()

        // Load-more is turned off, so the refresh layout only reacts to pull-down.
        binding.refreshLayout.setEnableLoadMore(false)


        initMenu()
        initServiceGrid()

        //生成下面的样式
        val colors = intArrayOf(
            -0x56ce5,
            -0x8aeaf
        )
        // Fills the header with a gradient running from the first color to the second, from the
        // top-left corner to the bottom-right.
        binding.topBackground.background = DrawableUtils.createGradientDrawable(
            context, 0f,
            colors, GradientDrawable.Orientation.TL_BR, 0f, 0
        )

        // The layout's click bindings call into this handler, which is why its methods take no
        // arguments.
        binding.handler = ClickHandler()

        // A pull only starts the request; the refresh indicator is closed by the stateLiveData
        // observer in initViewObservable.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadUserInfo()
        }

    }

    /**
     * Declared inner so its methods can read the fragment's shareCode and call the fragment's
     * startActivity.
     */
    inner class ClickHandler {
        fun copyShareCode() {
            // Copies shareCode as it is at tap time; the "copied" toast is shown from the callback
            // after the copy.
            ImageUtils.GoodsTitleUtils.copyText(context,shareCode){
                ToastUtils.showShort("复制成功")
            }

        }

        fun openWithdraw() {
            startActivity(WxWithDrawActivity::class.java)
        }

        fun openSetting() {
            startActivity(SettingActivity::class.java)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The fragment is the lifecycle owner, so updates are delivered only while it is started,
        // and the observer is removed when it is destroyed.
        viewModel.userInfo.observe(this, Observer {
            // Loads the head_portrait image into headImage and shows error_image if loading fails.
            ImageLoadUtils.loadImage(binding.headImage,it.head_portrait,R.drawable.error_image,10)

            // Each role number maps to a fixed badge label; for example, roles 3 and 4 both show
            // the same "super member" text. Any role outside 0 to 6 matches no branch, so the
            // badge keeps its previous text.
            when(it.role){
                0->{
                    binding.memberBadge.text="未登录"
                }
                1->{
                    binding.memberBadge.text="管理员等级"
                }
                2->{
                    binding.memberBadge.text="会员"
                }
                3->{
                    binding.memberBadge.text="超级会员"
                }
                4->{
                    binding.memberBadge.text="超级会员"
                }
                5->{
                    binding.memberBadge.text="超级会员Ⅱ"
                }
                6->{
                    binding.memberBadge.text="超级会员Ⅲ"
                }
            }

        })
        // Every branch calls finishRefresh and finishLoadMore, so no state can leave the pull
        // indicator spinning. Because Loading calls them too, the indicator closes as soon as
        // Loading is posted rather than when the data arrives.
        viewModel.stateLiveData
            .stateEnumLiveData
            .observe(this, Observer {
                when (it) {
                    StateEnum.Loading -> {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        LogUtils.debug("请求数据中--显示loading")
                    }
                    StateEnum.Success -> {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        LogUtils.debug("数据获取成功--关闭loading")

                    }
                    StateEnum.NoData -> {
                        LogUtils.debug("空闲状态--关闭loading")
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()


                    }
                    // Error only closes the indicator; nothing is shown to the user, and the old
                    // avatar and badge stay on screen.
                    StateEnum.Error -> {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()



                    }
                    else -> {
                        LogUtils.debug("其他状态--关闭loading")
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            })

    }

    //用于 联系我们 adapter 中  各条目的数据源
    var serviceItems = arrayListOf<CommonViewBean>()


    override fun initVariableId(): Int {
        return 8
    }
}
