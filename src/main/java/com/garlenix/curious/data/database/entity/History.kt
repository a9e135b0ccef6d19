/*
 * One finished single-player run: the category played, the questions answered right and the
 * questions asked.
 */
package com.garlenix.curious.data.database.entity

data class History(
    val category: String,
    val score: Int,
    val total: Int
)
