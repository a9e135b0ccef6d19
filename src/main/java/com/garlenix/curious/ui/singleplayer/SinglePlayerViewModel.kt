/*
 * Passes question lookups straight to the repository and turns a finished run into a History entry
 * appended to the current user's list.
 */
package com.garlenix.curious.ui.singleplayer

import androidx.lifecycle.ViewModel
import com.garlenix.curious.data.database.entity.History
import com.garlenix.curious.data.repository.QuizzoRepository

class SinglePlayerViewModel(private val repo: QuizzoRepository) : ViewModel() {

    fun getQuestions(category: String) = repo.getQuestions(category)
    fun saveResult(category: String, score: Int, total: Int) =
        repo.addHistory(History(category, score, total))
}
