/*
 * Immutable data holders for a created code result: four link strings, a schema string and two
 * nested app-info records, with every field non-null.
 */
package com.jallanor.mmrj.bean

data class PddCreateCode(
    val qq_app_info:Qq_app_infoBean,
    val mobile_url: String,
    val schema_url: String,
    val we_app_info: We_app_infoBean,
    val mobile_short_url: String,
    val url: String,
    val short_url: String,
) {
    /**
     * Shares six field names with We_app_infoBean; only the icon URL field differs.
     */
    data class Qq_app_infoBean(
        val user_name: String,
        val page_path: String,
        val qq_app_icon_url: String,
        val source_display_name: String,
        val title: String,
        val app_id: String,
        val desc: String,
    )

    /**
     * Equality and hashCode compare all seven fields.
     */
    data class We_app_infoBean(
        val we_app_icon_url: String,
        val user_name: String,
        val page_path: String,
        val source_display_name: String,
        val title: String,
        val app_id: String,
        val desc: String,
    )
}
