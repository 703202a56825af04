/*
 * Nested data classes holding a login flag and user info, which carries access and refresh tokens,
 * a share code and the user's profile; every field is non-nullable.
 */
package com.jallanor.mvvmsmart.net.token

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
