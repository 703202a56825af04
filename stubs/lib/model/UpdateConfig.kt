// Stand-in for the UpdateAppUtils library (teprinciple, 2.3.x; not served here), its UpdateConfig.
package model

class UpdateConfig {
    /** Log through app.helper.logDebug. */
    var isDebug = true

    /** The dialog cannot be cancelled. */
    var force = false

    /** Download progress in the notification bar. */
    var isShowNotification = true
}
