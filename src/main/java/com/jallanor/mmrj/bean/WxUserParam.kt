/*
 * Immutable record of seventeen non-null string fields describing a user login; accessToken and
 * access_token are distinct fields, so both must be supplied.
 */
package com.jallanor.mmrj.bean

data class WxUserParam(
    val country:String,
    val unionid:String,
    val gender:String,
    val city:String,
    val openid:String,
    val language:String,
    val profile_image_url:String,
    val accessToken:String,
    val access_token:String,
    val uid:String,
    val province:String,
    val screen_name:String,
    val name:String,
    val iconurl:String,
    val expiration:String,
    val expires_in:String,
    val refreshToken:String,
)
