/*
 * Adds nothing to ShareCallbackActivity, so its share-callback handling applies unchanged.
 */
package com.jallanor.mmrj.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
