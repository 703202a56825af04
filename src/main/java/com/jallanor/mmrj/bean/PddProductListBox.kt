/*
 * Mutable generic holder of one page of items with a search id.
 */
package com.jallanor.mmrj.bean

class PddProductListBox<T> {
    var list: java.util.ArrayList<T>? = null
    var page:Int = 1
    var search_id: String = ""
}
