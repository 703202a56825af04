// Stand-in for the UpdateAppUtils library (teprinciple, 2.3.x; not served here), its OnInitUiListener.
package listener

import android.view.View
import model.UiConfig
import model.UpdateConfig

interface OnInitUiListener {
    /** Called with the inflated custom update layout, before the dialog shows. */
    fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig)
}
