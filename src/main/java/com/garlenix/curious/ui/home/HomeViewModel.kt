/*
 * Passes the repository's user LiveData, the anonymous-sign-in flag and logout through to the home
 * screen; both values are read lazily once and then cached.
 */
package com.garlenix.curious.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garlenix.curious.data.database.entity.User
import com.garlenix.curious.data.repository.QuizzoRepository

class HomeViewModel(private val repo:QuizzoRepository) : ViewModel() {

    val user: LiveData<User> by lazy { repo.getUser() }

    fun logout() {
        repo.logout()
    }

    val isAnonymousSignIn by lazy { repo.isAnonymousSignIn }

}
