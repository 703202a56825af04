/*
 * Shows a portrait-only customer contact screen that asks CustomerViewModel to load teacher
 * details and keeps the result in teacherInfo once the view model publishes it. The view model's
 * load state drives a LoadingUtil view, shown while loading and dismissed on success or error. Two
 * click handlers use the loaded friendcode and friendcodeurl. One copies the code and opens
 * WeChat, and the other copies it and shares the code image to WeChat through the Umeng share API,
 * whose resources are released in onDestroy.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.customer

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.bean.TeacherInfo
import com.jallanor.mmrj.binding.ActivityMyTeacherBinding
import com.jallanor.mmrj.util.ImageUtils.GoodsTitleUtils
import com.jallanor.mvvmsmart.utils.LoadingUtil
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.jallanor.mvvmsmart.event.StateLiveData
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class CustomerActivity: BaseActivity<ActivityMyTeacherBinding, CustomerViewModel>() {
    /**
     * Set only when teacherInfo delivers a value; onTagClick and onCodeImageClick do nothing until
     * the load succeeds.
     */
    lateinit var teacherInfo:TeacherInfo
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_teacher
    }

    override fun initVariableId(): Int {
        return 8
    }
    /**
     * Assigned in initData, and the state observer calls it, so it must exist before the first
     * Loading, Success or Error state reaches that observer.
     */
    lateinit var loadingUtil: LoadingUtil

    override fun initData() {
        super.initData()

        // Created before loadTeacherInfo runs below. The request reports progress through
        // stateLiveData and its result through teacherInfo, and both are observed in
        // initViewObservable.
        loadingUtil = LoadingUtil(this)
        binding.listener = CustomerActions()
        val presenter = CustomerServiceItem()

        // 加载老师信息
        viewModel.loadTeacherInfo()

        binding.item = presenter

    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun initParam() {
        super.initParam()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.teacherInfo.observe(this, object : Observer<TeacherInfo> {
            override fun onChanged(bean: TeacherInfo) {
                teacherInfo = bean
            }
        })

        //加载数据状态，用来显示或关闭加载视图
        viewModel.stateLiveData.stateEnumLiveData.observe(this, Observer {
            when (it) {
                StateLiveData.StateEnum.Loading -> {
                    loadingUtil.showLoading()
                    LogUtils.log("请求数据中--显示loading")
                }
                StateLiveData.StateEnum.Success -> {
                    loadingUtil.dismissLoading()
                    LogUtils.log("数据获取成功--关闭loading")
                }
                StateLiveData.StateEnum.Error -> {
                    loadingUtil.dismissLoading()
                }
                // NoData and Idle only log, so a loading view that is already shown stays up until
                // a Success or Error state arrives.
                StateLiveData.StateEnum.NoData -> {
                    LogUtils.log("空闲状态--关闭loading")
                }
                StateLiveData.StateEnum.Idle -> {
                    LogUtils.log("空闲状态--关闭loading")
                }
                else -> {
                    LogUtils.log("其他状态--关闭loading")
                }
            }
        })
    }

    inner class CustomerActions{
        // 复制微信号
        fun onTagClick() {
            if (!::teacherInfo.isInitialized) return
            // The copy toast comes from copyWeChatCallback, and the view intent then asks the
            // system to open the weixin scheme.
            GoodsTitleUtils.copyText(this@CustomerActivity,teacherInfo.friendcode, copyWeChatCallback)
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("weixin://")
            )
            startActivity(intent)
        }

        // 分享图片到微信
        fun onCodeImageClick() {
            if (!::teacherInfo.isInitialized) return
            GoodsTitleUtils.copyText(this@CustomerActivity,teacherInfo.friendcode, shareCopyCallback)
            // Both the shared image and its thumbnail are built from the same friendcodeurl.
            val shareImage = UMImage(this@CustomerActivity, teacherInfo.friendcodeurl)
            shareImage.setThumb(UMImage(this@CustomerActivity, teacherInfo.friendcodeurl))

            ShareAction(this@CustomerActivity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(shareImage)
                .share()
        }
    }




    // 复制微信号的回调方法
    private val copyWeChatCallback = {
        ToastUtils.showShort("复制微信号成功")
    }

    // 分享图片到微信的回调方法
    private val shareCopyCallback = {
        ToastUtils.showShort("复制微信号成功")
    }





    /**
     * Releases the UMShareAPI instance for this activity after the base teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放 UMShareAPI 资源
        UMShareAPI.get(this).release()
    }

}
