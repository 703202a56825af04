/*
 * Stores the login result once LoginViewModel publishes it: the access and refresh tokens, the
 * full result as JSON and the user id go into MMKV.
 */
package com.jallanor.mmrj.ui.login

import androidx.lifecycle.Observer
import com.jallanor.mmrj.bean.WxUserResult
import com.jallanor.mvvmsmart.base.AppManager
import com.jallanor.mvvmsmart.net.net_utils.GsonUtil
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils

internal object WxUserObserver : Observer<WxUserResult> {
    override fun onChanged(wxResult: WxUserResult) {
        MmkvUtils.set(
                "accessToken", wxResult.user_info.access_token
        )
        MmkvUtils.set(
                "refreshToken", wxResult.user_info.refresh_token
        )

        MmkvUtils.set("LoginResult", GsonUtil.bean2String(wxResult))

        MmkvUtils.set("UserId", wxResult.user_info.user.user_id)

        // The current activity is finished only after all four values have been written.
        AppManager.getInstance().finishActivity()

    }

}
