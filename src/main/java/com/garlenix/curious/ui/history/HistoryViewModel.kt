/*
 * Loads the current user's history from the repository on first access and keeps that list for the
 * view model's lifetime.
 */
package com.garlenix.curious.ui.history

import androidx.lifecycle.ViewModel
import com.garlenix.curious.data.database.entity.History
import com.garlenix.curious.data.repository.QuizzoRepository

class HistoryViewModel(private val repo: QuizzoRepository) : ViewModel() {

    val history: List<History> by lazy { repo.getHistory() }
}
