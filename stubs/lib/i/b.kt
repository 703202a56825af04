// Stand-in for the UpdateAppUtils library (teprinciple, 2.3.x; not served here), its UpdateConfig under
// the short names the app uses.
package i

class b {
    private var isDebug = true
    private var force = false
    internal var isShowNotification = true

    /** isDebug: log through app.helper.logDebug. */
    fun E(): Boolean = isDebug

    /** setForce: the dialog cannot be cancelled. */
    fun N(force: Boolean) { this.force = force }

    /** setShowNotification: download progress in the notification bar. */
    fun T(show: Boolean) { isShowNotification = show }

    /** getForce */
    fun x(): Boolean = force
}
