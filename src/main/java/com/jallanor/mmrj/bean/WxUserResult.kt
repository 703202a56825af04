/*
 * Nested immutable data classes hold a login result: a login flag, two tokens, a share code and a
 * user profile of seven string fields.
 */
package com.jallanor.mmrj.bean

data class WxUserResult(
    val user_info: User_infoBean,
    val login: Boolean
) {
    data class User_infoBean(
        val access_token: String,
        val refresh_token: String,
        val share_code: String,
        val user: UserBean
    ) {
        /**
         * Every profile field, including gender and user_id, is a non-null String.
         */
        data class UserBean(
            val country: String,
            val avatar_url: String,
            val gender: String,
            val province: String,
            val city: String,
            val user_id: String,
            val nick_name: String
        )
    }
}
