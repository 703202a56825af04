/*
 * Nested immutable data classes describe a response as a list of URL entries, each carrying plain
 * and short links and mini-program details.
 */
package com.jallanor.mmrj.bean

data class PddDdkRpPromUrlGenerateResponse(val rp_promotion_url_generate_response:Rp_promotion_url_generate_responseBean) {
    /**
     * url_list is non-null but may hold no entries.
     */
    data class Rp_promotion_url_generate_responseBean(val url_list:List<Url_listBean>) {
        data class Url_listBean(val mobile_url:String, val we_app_info: We_app_infoBean, val mobile_short_url:String, val url:String, val short_url:String) {
            data class We_app_infoBean(val we_app_icon_url:String, val user_name:String, val page_path:String, val source_display_name:String, val title:String, val app_id:String, val desc:String)
        }
    }
}
