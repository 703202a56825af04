/*
 * Holds the fixed string keys for values the app saves and reads back: search history, agreement
 * consent, login data, tokens and global config. Whatever writes a value and whatever reads it
 * must use the same constant.
 */
package com.jallanor.mmrj.constants

interface StorageKeys {
    companion object {
        // 搜索历史
        const val KEY_HISTORY_SEARCH = "historySearch"

        // 用户协议是否同意
        const val KEY_AGREE_PROTO_CAL = "agreeProtoCal"

        // 登录用户信息
        const val KEY_LOGIN_USER = "LoginUser"

        // 登录结果
        const val KEY_LOGIN_RESULT = "LoginResult"

        // 用户ID
        const val KEY_USER_ID = "UserId"

        // 剪贴板内容
        const val KEY_COPY_CONTENT = "copyContentBySelf"

        const val KEY_REFRESH_TOKEN = "refreshToken"

        const val KEY_ACCESS_TOKEN = "accessToken"

        // 全局配置
        const val KEY_GLOBAL_CONFIG = "GlobalConfig"
    }
}
