// Stand-in for the UpdateAppUtils library (teprinciple, 2.3.x; not served here), its OnInitUiListener
// under the short name the app uses.
package h

import android.view.View
import i.a
import i.b

interface c_2 {
    /** Called with the inflated custom update layout, before the dialog shows. */
    fun a(view: View?, updateConfig: b, uiConfig: a)
}
