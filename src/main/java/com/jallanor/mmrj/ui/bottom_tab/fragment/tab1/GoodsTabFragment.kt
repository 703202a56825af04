/*
 * Shows the first bottom tab: a product list whose header holds a banner carousel and a
 * four-column grid of shortcut entries, all fed by NetWorkViewModel through LiveData. initData
 * creates the loading dialog, asks for the home index and then runs setupViews, which creates
 * mAdapter, banner and the header. Because those fields are lateinit, setupViews must have run
 * before any observer that touches them fires. Pull-to-refresh and load-more change
 * viewModel.pageNum and reload, and the product observer reads that same pageNum to decide whether
 * to replace rows or append them. A state observer closes the refresh spinners and the loading
 * dialog as requests move through their states.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.tab1

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ciyun.appfanlishop.utils.PinduoduoLauncher
import com.ciyun.appfanlishop.utils.TbUtil
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseFragment
import com.jallanor.mmrj.bean.CommonViewBean
import com.jallanor.mmrj.bean.ProductIndex
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mmrj.binding.FragmentTabBar1Binding
import com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.adapter.BrandAdapter
import com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity
import com.jallanor.mmrj.util.ClickUtils
import com.jallanor.mmrj.util.ImageUtils.GoodsTitleUtils
import com.jallanor.mvvmsmart.base.StateLayoutManager
import com.jallanor.mvvmsmart.event.StateLiveData
import com.jallanor.mvvmsmart.utils.ShapeUtils
import com.jallanor.mvvmsmart.utils.ListDividerDecoration
import com.jallanor.mvvmsmart.utils.LoadingUtil
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils

class GoodsTabFragment : BaseFragment<FragmentTabBar1Binding, NetWorkViewModel>() {


    /**
     * Filled in setupViews with four entries, each pairing a drawable resource id turned into a
     * string with a label; the grid adapter reads this list.
     */
    var navItems = ArrayList<CommonViewBean>()

    /**
     * Starts empty and is only handed to ProductAdapter as its initial data; later pages reach the
     * list through mAdapter.addData, not through this field.
     */
    private var productList: List<ProductList> = ArrayList()
    /**
     * Stays null until initData runs, so every use goes through ?. and is skipped before then.
     */
    private var loadingDialog: LoadingUtil? = null
    private lateinit var mAdapter: ProductAdapter//下面的商品列表adapter
    private lateinit var navAdapter: BrandAdapter//顶部模块导航
    /**
     * Found in the inflated header by setupViews, and configured only when home index data arrives
     * in initViewObservable.
     */
    private lateinit var banner: Banner<*, ProductBannerAdapter>


    /**
     * Builds the list, styles the header, inflates the header layout with the banner and nav grid,
     * and routes grid taps by position; it fills the lateinit fields that the observers later use.
     */
    private fun setupViews() {
        // 商品列表
        mAdapter = ProductAdapter(R.layout.item_goods, productList)

        // Layout manager and adapter go through binding variables, so the layout itself attaches
        // them to its RecyclerView.
        binding.layoutManager = LinearLayoutManager(this.activity)
        binding.adapter = mAdapter
        // Whole-row taps go to the shared GoodsItemClickListener object; taps on child views are
        // handled separately below.
        mAdapter.setOnItemClickListener(GoodsItemClickListener)

        // 头部
        val borderColor =
            context?.let { ContextCompat.getColor(it, R.color.color_f4f4f4) } as Int//描边颜色
        // Both colors feed the rounded header background below, with a 30f corner radius and a 1f
        // stroke in the border color.
        val backgroundColor =
            context?.let { ContextCompat.getColor(it, R.color.main_color) } as Int//背景颜色

        binding.headerContainer.background =
            ShapeUtils.createRoundRectDrawable(
                context,
                radius = 30f,
                borderColor =   borderColor,
                strokeWidth = 1f,
                backgroundColor = backgroundColor

            )

        // 每个元素之间的横线
        binding.recyclerView    .addItemDecoration(
            ListDividerDecoration(
                context = activity,
                orientation = LinearLayoutManager.VERTICAL
            )
        )

        // 添加监听器设置商品的点击事件
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Only taps on the view_one_goods child open the goods detail; taps on other child
                // views are ignored.
                if (view.id == R.id.view_one_goods) {
                    val product = productList[position]
                    GoodsTitleUtils.openGoodsDetail(activity, product)
                }
            }
        })

        // 添加头部 携带模块分类 及 顶部广告
        @SuppressLint("InflateParams") val headView: View = LayoutInflater.from(context)
            .inflate(R.layout.fragment_tab_bar_1_hearder, null)

        // The header is inflated with a null parent, which is why the lint warning is suppressed;
        // the adapter attaches it above the product rows.
        mAdapter.addHeaderView(headView)
        // The cast fixes the banner's adapter type to ProductBannerAdapter, which matches the
        // adapter set in the home index observer.
        banner = headView.findViewById<View>(R.id.banner) as Banner<*, ProductBannerAdapter>

        // 导航菜单
        val nav = headView.findViewById<RecyclerView>(R.id.nav)

        // The order of these four adds sets grid positions 0 to 3, and the click handler below
        // switches on those same positions, so reordering the entries means updating both places.
        navItems.add(
            CommonViewBean(
                R.drawable.home_main_icon1.toString(),
                "聚划算"
            )
        )
        navItems.add(
            CommonViewBean(
                R.drawable.home_main_icon4.toString(),
                "天猫超市"
            )
        )
        navItems.add(
            CommonViewBean(
                R.drawable.elm.toString(),
                "饿了么"
            )
        )
        navItems.add(
            CommonViewBean(
                R.drawable.home_nav_pdd.toString(),
                "拼多多"
            )
        )

        // 顶部模块导航
        navAdapter = BrandAdapter(R.layout.item_my_page_a3, navItems)

        // The header's grid gets its own adapter, separate from mAdapter.
        nav.adapter = navAdapter

        // Four columns lay the four entries out in a single row.
        val manager = GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
        manager.setSmoothScrollbarEnabled(true)
        nav.layoutManager = manager

        // 点击跳转 添加监听器设置功能模块的点击事件
            navAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    // Only taps on an item's root view count; position then selects the action.
                    if (view.id == R.id.ll_brand_item_root) {
                        // Positions 0 to 2 open fixed links through TbUtil right away, while
                        // position 3 first has to fetch its link, which arrives asynchronously
                        // through the channel URL LiveData.
                        when (position) {
                            0 -> {
                                //聚划算
                                TbUtil.openTaobaoPage(
                                requireActivity(), "https://s.click.taobao.com/t?union_lens=lensId%3AOPT%401606632376%400b1a25e0_57fa_17612c089c0_a4b9%4001%3BeventPageId%3A20150318020000462&e=m%3D2%26s%3Dy5aV9dKAYyhw4vFB6t2Z2iperVdZeJviPI5Rhak06vZnX1vWUft3ZSgoE5VKHH2coBXKQUTTqE%2FF8xy%2BDgkfyuzBorhsHxsGmicJ1Jj8DDf%2Bx1%2FsZ6qrIyLBSlY4hlOcogfc9UhHI0lKaJluSZBCVhUsRfL6lq9%2FslidLc%2FfR2bfW12dRBt0XJ7LmQijlljrM7kxpdONUALVqPfn1sl%2FsHI%2BXdujuSU5wVexnxm3wUcjojmwHcLSugaX0hRC0CxPdZGcSMEd48WXpXlIsRq8yyG6hRgnAnWDFO6BBKKuU7aW2ZhEEEGvs9FIZCnIMl5KAjZK4fM9Ah0Heh0yPvTpBzmEMK4TxNIs")
                            }

                            1 -> {    //天猫超市
                                TbUtil.openTaobaoPage(
                                    requireActivity(),
                                    "https://s.click.taobao.com/t?e=m%3D2%26s%3DzniqbOtPTI9w4vFB6t2Z2jAVflQIoZepMljcGUdc4HdyINtkUhsv0EjD3uBkUgZumSJw6xb8UNKYRGBadIDi7MuIaCMLh5HoutWhLlbOgjD35mLx3piFotVfhK1gUujjlntEOsmn00xRRjj7xTWTDWKwnKbZSFuIfMFitsqmXpTGJe8N%2FwNpGw%3D%3D&union_lens=lensId%3AOPT%401606629548%402105e3bd_1b5f_1761295601f_362b%4001"
                                )
                            }

                            2 -> {      //饿了么
                                TbUtil.openTaobaoPage(
                                    requireActivity(),
                                    "https://s.click.ele.me/t?&e=-s0276yMpIhhdrbTEmCKKKubtxcL85YDvfnEUQCvKEiWFoEp4AeXWGSHzavBroBpzAG2y3FFKdKVUo2QfMillbokxNV44GC0NbkjbCphsGrgnpffI5VY1zgIIQZZWmBrDb7CmSBm1omXNSm8NJbu1d6EVPWu8oXTbwwqVMbmyhxibN01Qrp8bXJkSSpgFGyq8BuchWPfrqZtol4Wt3ZvZn7t59OGEOFac6ilcl6aqfNkQlqAuLh1ZLPpQc4Hwby25AAtt1DriBEr3zQYzGlLHr1MgjAXnrGZBl5VoJ9OnTeUxzPfpwAOf08K4Hi5bBMatkxAHKhJ4EzEqhEN9pZHXxPhlatW73MKNwTSEaxLiD5fYGF4SFQVi1AySDg7IylUAjThPoMxJbGYCmAyL9ucztgVL58A0DAZi0CN86Ia9bmTMyXa4WOv8KQLxRU0sY7NBQMCdOWkfTyGsDLrkj61etgbJKQwV&&union_lens=lensId%3AMAPI%401606637397%400b84765f_b42c_176130d2651_2842%4001"
                                )
                            }

                            3 -> {     //拼多多  点击获取拼多多的链接
                                // Nothing opens here; the launcher runs in the
                                // getChannelUrlLiveData observer once the view model posts the
                                // result.
                                viewModel.loadPddUrl()
                            }

                            else -> {
                                // Reached only if navItems holds more than four entries.
                                ToastUtils.showShort("正在开发中,敬请期待.")
                            }
                        }
                    }
                }
            })
    }

    /**
     * Sets the picture of every non-null item to the default from GoodsTitleUtils; null entries
     * are skipped.
     */
    private fun fillPictures(itemsEntities: List<ProductList?>) {
        for (item in itemsEntities) {
            item?.picture = GoodsTitleUtils.defaultPicture()
        }
    }



    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()
        // Applied again on each resume, so the hosting activity is put back into portrait whenever
        // this tab returns to the foreground.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {   //关闭loading
        super.onPause()
        // Keeps the loading dialog from staying on screen after the fragment leaves the
        // foreground; it reappears only on the next Loading state.
        loadingDialog?.dismissLoading()
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_tab_bar_1
    }

    override fun initVariableId(): Int {
        // data binding variable id
        return 8
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        LogUtils.debug("点击空白页")
        // Retry reloads only the product list, using whatever pageNum the view model currently
        // holds.
        viewModel.loadProductList()
    }

    override fun initData() {
        loadingDialog = LoadingUtil(activity)
        // The response is handled by the home index observer, which builds the banner.
        viewModel.loadHomeIndex()
        // Binds HeaderActions as the layout's click handler, so the layout can call openSearch and
        // resetState.
        binding.setClickHandler(HeaderActions())

        // 页面的初始化样式设置
        setupViews()

    }

    // 接收viewModel中的数据，更新界面
    override fun initViewObservable() {
        super.initViewObservable()

        /** 拼多多链接  **/
        viewModel.getChannelUrlLiveData().observe(this, Observer { channelBean ->
            val single_url = channelBean.single_url_list.url
            // Opens the url from single_url_list of the posted channel bean, using the fragment's
            // context.
            PinduoduoLauncher.openUrl(
                requireContext(),                    //上下文
                single_url          //链接
            )
        })

        // Theme responses are handled the same way as channel URLs: the url from single_url_list
        // is opened straight away.
        viewModel.getThemeLiveData().observe(this, Observer { response ->
            val single_url = response.single_url_list.url
            PinduoduoLauncher.openUrl(
                requireContext(),                    //上下文
                single_url          //链接
            )

        })

// 首页数据
        viewModel.getHomeIndexLiveData().observe(this, Observer { productIndex ->

            // 设置轮播图
            banner
                .setAdapter(ProductBannerAdapter(productIndex.adv.index_top))
                .addBannerLifecycleObserver(this)
                .setIndicator(CircleIndicator(context))
                .setIndicatorSelectedWidth(BannerUtils.dp2px(8F).toInt())
                .setIndicatorNormalWidth(BannerUtils.dp2px(6F).toInt())
                .setIndicatorSpace(BannerUtils.dp2px(6F).toInt())
                .setIndicatorSelectedColorRes(R.color.main_color)
                .setBannerGalleryEffect(18, 10)
                .setIndicatorNormalColorRes(R.color.white)
                .setOnBannerListener(object : OnBannerListener<Any> {
                    //轮播图点击事件
                    override fun OnBannerClick(data: Any, position: Int) {
                        // Banner items come from productIndex.adv.index_top, so every click item is an
                        // Index_topBean, and its id and jump link are what the goods URL request
                        // needs.
                        val bannerItem = data as ProductIndex.AdvBean.Index_topBean
                        viewModel.requestGoodsUrl(bannerItem.id, bannerItem.jump_link)
                    }
                })

        })

        // pageNum decides the mode. Page 1 clears the rows and then shows either the empty layout
        // or the new data. Later pages append, or stop load-more when they are empty. For example,
        // a refresh sets pageNum to 1, and two load-mores raise it to 3; if page 3 comes back
        // empty, a toast appears and load-more stops.
        viewModel.getProductLiveData().observe(this, Observer { products ->

            if (viewModel.pageNum == 1) {
                // Clearing before the emptiness check means an empty first page leaves no old rows
                // behind the empty layout.
                mAdapter.data.clear()//刷新

                if (products.isEmpty()) {
                    showEmptyLayout(
                        binding.refreshLayout,
                        hasData = false,
                        msg = resources.getString(R.string.tip_a_page_no_data),
                        imageResId = R.drawable.error_image
                    )

                } else {
                    showContentLayout(binding.refreshLayout)
                    mAdapter.addData(products)
                }
            } else {
                if (products.isEmpty()) {
                    ToastUtils.showLong("开发者--本页无数据")
                    // Both calls mark the refresh layout as having no more data, so further
                    // pull-up gestures stop triggering load-more.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshLayout.setNoMoreData(true)
                } else {
                    mAdapter.addData(products)
                }
            }
        })


        binding.refreshLayout.setOnRefreshListener{
            // Reset before loading, so the product observer takes the replace path for this
            // response.
            viewModel.pageNum = 1
            viewModel.loadProductList()
        }
        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener{
            // Incremented before the request: if the current page is 2, load-more asks for page 3,
            // and pageNum stays at 3 even if that page is empty.
            viewModel.pageNum += 1
            viewModel.loadProductList()
        }

        // Every branch except Idle stops both refresh spinners, so a pull gesture never keeps
        // spinning once the view model reports a state.
        viewModel.stateLiveData.stateEnumLiveData.observe(this, Observer { state ->
            when (state) {
                StateLiveData.StateEnum.Loading -> {
                    //加载数据
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // The loading dialog is shown only for Loading and is closed on Success, NoData,
                    // Error and onPause.
                    loadingDialog?.showLoading()
                    LogUtils.debug("请求数据中--显示loading")
                }

                StateLiveData.StateEnum.NoData -> {
                    LogUtils.debug("空闲状态--关闭loading")
                    loadingDialog?.dismissLoading()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                StateLiveData.StateEnum.Success -> {

                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    loadingDialog?.dismissLoading()
                    LogUtils.debug("数据获取成功--关闭loading")
                }

                StateLiveData.StateEnum.Error -> {
                    //请求网络错误
                    loadingDialog?.dismissLoading()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                // Idle only logs, leaving the dialog and the spinners as they are.
                StateLiveData.StateEnum.Idle -> {
                    LogUtils.debug("空闲状态--关闭loading")
                }
                else -> {
                    // 处理其他状态
                    LogUtils.debug("其他状态--关闭loading")
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

            }
        });
    }

    /**
     * Its methods are called from the layout through the clickHandler binding set in initData.
     */
    inner class HeaderActions {
        fun openSearch() {
            this@GoodsTabFragment.startActivity(SearchBarActivity::class.java)

        }

        fun resetState() {
            // Calls restoreStates on the shared StateLayoutManager instance.
            StateLayoutManager.instance.restoreStates()
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /** —— 下面商品列表的　点击事件　————————————————————————————————————————————————— **/
    private object GoodsItemClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<Any, BaseViewHolder>,
            view: View,
            position: Int
        ) {
            // Each row click sets a debounced listener on that row's view, carrying the position
            // of this click.
            ClickUtils.setDebouncedClickListener(view, PositionClickListener(position))
        }

        /**
         * Holds the position it was created with; a tap on its view shows a toast naming that
         * position.
         */
        private class PositionClickListener(private val position: Int) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                ToastUtils.showShort("点击了条目 setOnItemClickListener--$position")
            }
        }
    }

}
