/*
 * Koin wiring: one repository for the whole app, and a fresh view model of each kind on every
 * request, each built around that shared repository.
 */
package com.garlenix.curious.di

import com.garlenix.curious.data.repository.QuizzoRepository
import com.garlenix.curious.ui.auth.AuthViewModel
import com.garlenix.curious.ui.category.CategoryPageViewModel
import com.garlenix.curious.ui.history.HistoryViewModel
import com.garlenix.curious.ui.home.HomeViewModel
import com.garlenix.curious.ui.multiplayer.creategamecode.CreateGameCodeViewModel
import com.garlenix.curious.ui.singleplayer.SinglePlayerViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    // single: the repository, with its socket, LiveData and preferences, is created once and
    // shared.
    single { QuizzoRepository(androidContext()) }
    // factory: each inject or get builds a new instance that is not tied to a ViewModelStore.
    factory { AuthViewModel(get()) }
    factory { HomeViewModel(get()) }
    factory { CategoryPageViewModel(get()) }
    factory { SinglePlayerViewModel(get()) }
    factory { HistoryViewModel(get()) }
    factory { CreateGameCodeViewModel(get()) }
}
