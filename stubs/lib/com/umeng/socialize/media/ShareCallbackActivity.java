// Stand-in for the Umeng share SDK (com.umeng.socialize; not served here): the members the app calls, written from its callers.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/** Where a share target app returns to; nothing is pending in this stand-in, so it closes at once. */
public class ShareCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
