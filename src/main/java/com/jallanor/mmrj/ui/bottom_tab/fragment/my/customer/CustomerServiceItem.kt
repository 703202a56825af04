/*
 * Supplies a fixed customer-service title as the label, and setLabel discards whatever is passed.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.customer

import com.jallanor.mmrj.ui.cache.CacheCleaner

class CustomerServiceItem(): CacheCleaner() {
    override fun getLabel(): String {
        return "专属客服"
    }
    override fun setLabel(label: String) {}
}
