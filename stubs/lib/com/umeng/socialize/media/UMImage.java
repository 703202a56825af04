// Stand-in for the Umeng share SDK (com.umeng.socialize; not served here): the members the app calls, written from its callers.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/** A picture to share: a web address or a file on the device. */
public class UMImage extends BaseMediaObject {
    private final String url;
    private final File file;

    public UMImage(Context context, String url) {
        this.url = url;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.file = file;
    }

    /** The web address, or null for a file picture. */
    public String asUrlImage() {
        return url;
    }

    /** The file, or null for a web picture. */
    public File asFileImage() {
        return file;
    }
}
