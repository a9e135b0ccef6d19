/*
 * Holds a finished match's results as four parallel slots of player strings, scores, names and
 * optional image URLs.
 */
package com.garlenix.curious.data.network.response.multiplayer

/**
 * As a data class, its equality compares all sixteen fields.
 */
data class MatchComplete (
    val player1 : String,
    val player2 : String,
    val player3 : String,
    val player4 : String,
    val score1 : Int,
    val score2 : Int,
    val score3 : Int,
    val score4 : Int,
    val name1 : String,
    val name2: String,
    val name3 : String,
    val name4 : String,
    val imageurl1: String? = null,
    val imageurl2: String? = null,
    val imageurl3: String? = null,
    val imageurl4: String? = null
)
