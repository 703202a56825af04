// Stand-in for the UpdateAppUtils library (teprinciple, 2.3.x; not served here), its UpdateInfo under the
// short names the app uses.
package i

class c {
    internal var title: CharSequence = ""
    internal var content: CharSequence = ""
    internal var apkUrl: String = ""
    internal var config = b()
    internal var uiConfig = a()

    /** getConfig */
    fun i(): b = config
}
