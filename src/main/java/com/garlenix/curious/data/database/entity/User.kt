/*
 * The signed-in account; the repository stores it as JSON in preferences and hands its fields to
 * the matchmaking socket.
 */
package com.garlenix.curious.data.database.entity

data class User(
    val id: String,
    val username: String,
    val email: String,
    val imageURL: String
)
