// Stand-in for the Umeng share SDK (com.umeng.socialize; not served here): the members the app calls, written from its callers.
package com.umeng.socialize.media;

/** What a share carries, with its small preview picture. */
public abstract class BaseMediaObject {
    private UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumbImage() {
        return thumb;
    }
}
