package app.helper

/**
 * 当值不为 true 时执行回调，并返回原值
 */
fun Boolean?.whenNotTrue(block: () -> Unit): Boolean? {
    // Null counts as not true, so the block runs for both null and false.
    if (this != true) {
        block()
    }
    return this
}

/**
 * 使用说明参见 whenNotTrue 辅助函数
 */
fun Boolean?.whenTrue(block: () -> Unit): Boolean? {
    if (this == true) {
        block()
    }
    return this
}
