// Stand-in for the Umeng share SDK (com.umeng.socialize; not served here): the members the app calls, written from its callers.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * One share: open() shows the board of the platforms in the display list; share() sends the media
 * to the platform. No share target runs here, so share() keeps what it sent in {@link #lastShare}.
 */
public class ShareAction {
    /** The last share() that had a platform: read getPlatform() and getMedia() (a UMImage or a UMMin). */
    public static volatile ShareAction lastShare;

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.media = min;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public void share() {
        if (platform != null) lastShare = this;
    }

    /** The board: a pick goes to the board callback, or without one is shared to at once. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = displayList[i].getName();
        // Umeng shows its own share board of platform icons; this stub lists the platform names in
        // a plain AlertDialog.
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, (dialog, which) -> {
                    SHARE_MEDIA picked = displayList[which];
                    if (boardListener != null) boardListener.onclick(new SnsPlatform(picked), picked);
                    else setPlatform(picked).share();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
