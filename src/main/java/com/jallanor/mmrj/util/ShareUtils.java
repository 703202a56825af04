/*
 * Builds a Umeng ShareAction whose share board lists only the WEIXIN_CIRCLE and WEIXIN platforms
 * and forwards the platform the user taps to the given callback. The action is returned without
 * being opened.
 */
package com.jallanor.mmrj.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareUtils {

    public ShareAction createShareAction(Activity activity, ShareCallback callback) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // A null callback is allowed, and taps are then ignored.
                if (callback != null) {
                    callback.onPlatformSelected(share_media);
                }

            }
        });
        return shareAction;
    }

}
