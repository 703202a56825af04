// Stand-in for the UpdateAppUtils library (teprinciple, 2.3.x; not served here), its UiConfig under the
// short names the app uses.
package i

import app.option.StyleNames

class a {
    internal var uiType: String = StyleNames.STYLE_SIMPLE
    internal var customLayoutId: Int? = null

    /** setUiType: one of [StyleNames]. */
    fun d0(uiType: String) { this.uiType = uiType }

    /** setCustomLayoutId: the layout of the update dialog when the type is custom. */
    fun X(layoutId: Int?) { customLayoutId = layoutId }
}
