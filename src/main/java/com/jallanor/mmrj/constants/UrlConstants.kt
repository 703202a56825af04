/*
 * Gathers the fixed web addresses, ids and app package names the app refers to. The agreement,
 * privacy, disclaimer and index pages are built from BASE_URL, so changing the host moves all four
 * of them.
 */
package com.jallanor.mmrj.constants

interface UrlConstants {

    /**
     * These are const vals in an interface's companion, read as UrlConstants.X. The compiler
     * inlines their values where they are used, so any code using them must be recompiled after a
     * change.
     */
    companion object {
        // 域名配置
        const val BASE_URL = "https://shop.example"

        // 协议链接
        const val AGREE_URL = "$BASE_URL/mmrj/us/agree.html" // 用户协议

        const val PRIVACY_URL = "$BASE_URL/mmrj/us/privacy.html" // 隐私政策

        const val DUTY_URL = "$BASE_URL/mmrj/us/duty.html" // 免责声明

        /**
         * This page is also built from BASE_URL, but it has no label like the three pages above
         * it.
         */
        const val FLXZ_INDEX_URL = "$BASE_URL/mmrj/flxz/index.html"

        // 授权链接
        const val OAUTH_URL =
            "https://oauth.m.taobao.com/authorize?response_type=code&view=wap&client_id=YOUR_TAOBAO_APP_KEY"

        // 公众号ID
        const val MP_ORIGIN_ID = "YOUR_MP_ORIGINAL_ID"

        // 微信App ID
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

        // 短链
        const val ELE_ME_URL =
            "https://s.click.ele.me/t?&e=-s0276yMpIhhdrbTEmCKKKubtxcL85YDvfnEUQCvKEiWFoEp4AeXWGSHzavBroBpzAG2y3FFKdKVUo2QfMillbokxNV44GC0NbkjbCphsGrgnpffI5VY1zgIIQZZWmBrDb7CmSBm1omXNSm8NJbu1d6EVPWu8oXTbwwqVMbmyhxibN01Qrp8bXJkSSpgFGyq8BuchWPfrqZtol4Wt3ZvZn7t59OGEOFac6ilcl6aqfNkQlqAuLh1ZLPpQc4Hwby25AAtt1DriBEr3zQYzGlLHr1MgjAXnrGZBl5VoJ9OnTeUxzPfpwAOf08K4Hi5bBMatkxAHKhJ4EzEqhEN9pZHXxPhlatW73MKNwTSEaxLiD5fYGF4SFQVi1AySDg7IylUAjThPoMxJbGYCmAyL9ucztgVL58A0DAZi0CN86Ia9bmTMyXa4WOv8KQLxRU0sY7NBQMCdOWkfTyGsDLrkj61etgbJKQwV&&union_lens=lensId%3AMAPI%401606637397%400b84765f_b42c_176130d2651_2842%4001"
        /**
         * This link and the one below are stored verbatim with query strings that are already
         * percent-encoded. They must be used as they are, since encoding them again would change
         * the link.
         */
        const val TAOBAO_CLICK_URL =
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DzniqbOtPTI9w4vFB6t2Z2jAVflQIoZepMljcGUdc4HdyINtkUhsv0EjD3uBkUgZumSJw6xb8UNKYRGBadIDi7MuIaCMLh5HoutWhLlbOgjD35mLx3piFotVfhK1gUujjlntEOsmn00xRRjj7xTWTDWKwnKbZSFuIfMFitsqmXpTGJe8N%2FwNpGw%3D%3D&union_lens=lensId%3AOPT%401606629548%402105e3bd_1b5f_1761295601f_362b%4001"
        const val TAOBAO_LENS_URL =
            "https://s.click.taobao.com/t?union_lens=lensId%3AOPT%401606632376%400b1a25e0_57fa_17612c089c0_a4b9%4001%3BeventPageId%3A20150318020000462&e=m%3D2%26s%3Dy5aV9dKAYyhw4vFB6t2Z2iperVdZeJviPI5Rhak06vZnX1vWUft3ZSgoE5VKHH2coBXKQUTTqE%2FF8xy%2BDgkfyuzBorhsHxsGmicJ1Jj8DDf%2Bx1%2FsZ6qrIyLBSlY4hlOcogfc9UhHI0lKaJluSZBCVhUsRfL6lq9%2FslidLc%2FfR2bfW12dRBt0XJ7LmQijlljrM7kxpdONUALVqPfn1sl%2FsHI%2BXdujuSU5wVexnxm3wUcjojmwHcLSugaX0hRC0CxPdZGcSMEd48WXpXlIsRq8yyG6hRgnAnWDFO6BBKKuU7aW2ZhEEEGvs9FIZCnIMl5KAjZK4fM9Ah0Heh0yPvTpBzmEMK4TxNIs"

        // app包名
        const val TAOBAO_PACKAGE = "com.taobao.taobao"
        /**
         * These are Android application ids, which only work when they match an installed package
         * name exactly.
         */
        const val WECHAT_PACKAGE = "com.tencent.mm"
    }
}
