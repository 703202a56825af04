// Stand-in for the UpdateAppUtils library (teprinciple, 2.3.x; not served here), its UiConfig.
package model

import app.option.StyleNames

class UiConfig {
    /** One of [StyleNames]. */
    var uiType: String = StyleNames.STYLE_SIMPLE

    /** The layout of the update dialog when the type is custom. */
    var customLayoutId: Int? = null
}
