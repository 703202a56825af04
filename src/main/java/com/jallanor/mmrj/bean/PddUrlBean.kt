/*
 * Immutable holders for a link and its short form, a sign string, and share-card fields; Kotlin
 * data classes give them value equality, copy and toString.
 */
package com.jallanor.mmrj.bean

data class PddUrlBean(
    val single_url_list: Single_url_listBean,
    val sign: String,
    val we_app_info: We_app_infoBean
) {
    /**
     * Both links are non-null, so every constructor call must supply each one.
     */
    data class Single_url_listBean(
        val url: String,
        val short_url: String
    )
    data class We_app_infoBean(
        val we_app_icon_url: String,   //拼多多多多进宝图标
        val user_name: String,      //分享用户名者名
        val page_path: String,      //分享唤醒指定小程序页面地址
        val source_display_name: String,    //分享呈现来源名称
        val title: String,          //分享标题
        val app_id: String,     //分享唤醒指定小程序id
        val desc: String     //分享描述
    )
}
