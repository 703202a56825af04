/*
 * Two distinct request code constants, 0x101 and 0x102.
 */
package app.option

object RequestCodes {
    /**
     * 第一个请求码
     */
    const val CODE_FIRST = 0x101

    /**
     * 第二个请求码
     */
    const val CODE_SECOND = 0x102
}
