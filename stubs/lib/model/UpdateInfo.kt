// Stand-in for the UpdateAppUtils library (teprinciple, 2.3.x; not served here), its UpdateInfo.
package model

internal class UpdateInfo {
    var updateTitle: CharSequence = ""
    var updateContent: CharSequence = ""
    var apkUrl: String = ""
    var config = UpdateConfig()
    var uiConfig = UiConfig()
}
