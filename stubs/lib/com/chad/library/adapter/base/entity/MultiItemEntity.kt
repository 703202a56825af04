// Stand-in for BRVAH 2.x (not served here): the members the app calls, written from its callers.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
