// Stand-in for the Umeng share SDK (com.umeng.socialize; not served here): the members the app calls, written from its callers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with a platform. No platform app runs here: getPlatformInfo answers with the profile
 * given beforehand through {@link #setProfile}, and without one the user counts as having cancelled.
 */
public class UMShareAPI {
    /** UMAuthListener action: get the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final Map<SHARE_MEDIA, Map<String, String>> profiles = new HashMap<>();
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** What the platform answers when a user signs in there next (null: nobody signs in). */
    public static synchronized void setProfile(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) profiles.remove(platform);
        else profiles.put(platform, new HashMap<>(profile));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            profile = profiles.get(platform);
        }
        listener.onStart(platform);
        if (profile != null) listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(profile));
        else listener.onCancel(platform, ACTION_GET_PROFILE);
    }

    /** A platform app's answer: nothing waits for one here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the activity of a pending request: none is kept here. */
    public void release() {
    }
}
