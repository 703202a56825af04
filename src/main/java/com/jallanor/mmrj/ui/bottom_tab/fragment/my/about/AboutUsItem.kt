/*
 * Supplies a fixed about-us title as the label, and setLabel ignores any value passed to it.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.about

import com.jallanor.mmrj.ui.cache.CacheCleaner

class AboutUsItem(): CacheCleaner() {
    override fun getLabel(): String {
        return "关于我们"
    }
    override fun setLabel(label: String) {}
}
