/*
 * Exposes the repository's match and user streams to the screen and passes each matchmaking call
 * straight to that repository, returning its result unchanged. The repository is first queried for
 * each stream on first access, and the same stream is then reused for the ViewModel's lifetime.
 */
package com.garlenix.curious.ui.multiplayer.creategamecode

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garlenix.curious.data.database.entity.User
import com.garlenix.curious.data.network.response.multiplayer.Match
import com.garlenix.curious.data.repository.QuizzoRepository

class CreateGameCodeViewModel
constructor(
    private val repo: QuizzoRepository
) :ViewModel() {
    val match: LiveData<Match> by lazy {repo.getMatch()}
    val user: LiveData<User> by lazy {repo.getUser()}


    // The category and standard strings are passed through as they are, with no checks in this
    // layer.
    fun findMatch(category: String,standard:String)= repo.findMatch(category,standard)
    fun findMatchBot()= repo.findMatchBot()
    fun generatecode(category: String,standard:String)= repo.generatecode(category,standard)
    fun joinquiz(category: String,standard:String,roomName:String)=repo.joinquiz(category,standard,roomName)
    fun startgame(code:String)=repo.startgame(code)
    fun sendOption(option: Int) = repo.sendOption(option)
    fun destroyMatchMakingSocket() = repo.destroyMatchMakingSocket()
    fun destroyMatchMakingSocket1() = repo.destroyMatchMakingSocket1()
}
