package com.jallanor.mmrj.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享回调
 */
public interface ShareCallback {

    /**
     * 选择的分享平台
     */
    void onPlatformSelected(SHARE_MEDIA shareMedia);
}
