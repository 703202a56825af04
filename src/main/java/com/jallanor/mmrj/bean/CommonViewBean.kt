/*
 * Pairs a picture string with text; either property may later be set to null.
 */
package com.jallanor.mmrj.bean

class CommonViewBean(pic: String, txt: String) {
    var pic: String? = pic
    var txt: String? = txt
}
