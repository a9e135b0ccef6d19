/*
 * Gson maps the JSON "user" object into a UserWithHistoryList.
 */
package com.garlenix.curious.data.network.response.user

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("user")
    val userWithHistoryList: UserWithHistoryList,

)
