/*
 * Gives the auth screen the repository's loading, user and account state and passes sign-in calls
 * straight through to the repository.
 */
package com.garlenix.curious.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garlenix.curious.data.database.entity.User
import com.garlenix.curious.data.repository.QuizzoRepository
import com.garlenix.curious.util.loading.Loading

class AuthViewModel(private val repo: QuizzoRepository) : ViewModel() {

    val loading: LiveData<Loading> by lazy { repo.loading }
    val user: LiveData<User> by lazy { repo.user }
    /**
     * The repository is asked only on first read, and that result is kept for this ViewModel's
     * lifetime.
     */
    val isAnonymousSignIn by lazy { repo.isAnonymousSignIn() }

    /**
     * A custom getter rather than lazy, so each read asks the repository again.
     */
    val account get() = repo.account

    fun resetLoading() = repo.resetLoading()
    fun getUser() = repo.getUser()
    fun signInUser(account: User) = repo.signInUser(account)
    fun signInAnonymously() = repo.signInAnonymously()

}
