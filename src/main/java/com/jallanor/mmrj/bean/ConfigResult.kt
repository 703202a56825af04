/*
 * Mutable config holder: strings default to empty and flags to false, so a new instance starts
 * with no null fields.
 */
package com.jallanor.mmrj.bean

class ConfigResult {
    var version: String = ""
    var isCheck = false
    var rp_good_sign: String = ""
    var rid: String = ""
    var isShow_tips = false
    var isShow_find_dot = false
    var upload_app_url: String = ""
    var upload_title: String = ""
    var upload_content: String = ""
    var update_force = false
}
