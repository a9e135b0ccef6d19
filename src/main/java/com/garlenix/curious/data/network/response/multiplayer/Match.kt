/*
 * Carries a multiplayer match response: its ID, optional questions, player slots and room status
 * strings.
 */
package com.garlenix.curious.data.network.response.multiplayer

import com.garlenix.curious.data.network.response.question.Question

/**
 * Unlike a data class, this compares by reference; only matchID and questions are read-only.
 */
class Match(
        val matchID: String,
        val questions: List<Question>?= null,
        var player1: Player,
        var player2: Player,
        var player3: Player,
        var player4: Player,
        var player5: Player,
        var findroom: Player,
        var roomName: String,
        var leftroom: String,
        var tooManyPlayers: String,
        var message : String


)
