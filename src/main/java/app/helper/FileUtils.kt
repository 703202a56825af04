/*
 * Deletes the path only if it names a regular file; any Throwable is caught and its message
 * logged.
 */
package app.helper

import java.io.File

/**
 * 删除文件
 */
fun String?.deleteFile() {
    try {
        File(this ?: "").apply {
            if (isFile) {
                delete()
                logDebug("删除成功")
            }
        }
    } catch (e: Throwable) {
        logDebug(e.message)
    }
}
