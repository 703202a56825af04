// Stand-in for the Umeng share SDK (com.umeng.socialize; not served here): the members the app calls, written from its callers.
package com.umeng.socialize.bean;

/** The share and sign-in platforms the app names. */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    /** The platform's name as the share board shows it. */
    public String getName() {
        return name;
    }
}
