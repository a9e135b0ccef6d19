/*
 * Holds one user's profile fields and history entries; the constructor fills history with an empty
 * list when none is passed.
 */
package com.garlenix.curious.data.network.response.user

import com.garlenix.curious.data.database.entity.History

data class UserWithHistoryList(
    val email: String,
    val history: List<History> = ArrayList(),
    val id: String,
    val imageURL: String,
    val username: String
)
