/*
 * String keys naming the three UI styles: simple, plentiful and custom.
 */
package app.option

object StyleNames {
    /**
     * 极简模式
     */
    const val STYLE_SIMPLE = "SIMPLE"

    /**
     * 丰富模式
     */
    const val STYLE_PLENTIFUL = "PLENTIFUL"

    /**
     * 自定义模式
     */
    const val STYLE_CUSTOM = "CUSTOM"
}
