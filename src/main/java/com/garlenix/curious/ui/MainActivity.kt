/*
 * Entry screen for the quiz. It starts Koin when no instance is running, stores profile extras
 * from the launching intent in the "quizdata" preferences and as the repository's account, then
 * shows the layout that hosts navigation. A back press goes first to the shown fragment when that
 * fragment implements BackPressed.
 */
package com.garlenix.curious.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garlenix.curious.R
import com.garlenix.curious.data.database.entity.User
import com.garlenix.curious.data.repository.QuizzoRepository
import com.garlenix.curious.di.appModule
import com.garlenix.curious.util.util_interface.BackPressed
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * Opened from the e-learning Home's Quiz tile with the extras id, name, photo, standard, email;
 * hosts the quiz navigation graph.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Koin may already be running when the activity is recreated, and starting it twice
        // throws; it is started before super.onCreate because restored fragments can inject during
        // that call.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(applicationContext)
                modules(appModule)
            }
        }
        super.onCreate(savedInstanceState)

        // The string template turns a missing extra into the text "null" rather than a null value.
        val name = "${intent.getStringExtra("name")}"
        val photo = "${intent.getStringExtra("photo")}"
        // The matchmaking screen reads standard back from here; a missing extra is stored as null,
        // which removes the key.
        getSharedPreferences("quizdata", Context.MODE_PRIVATE).edit()
            .putString("standard", intent.getStringExtra("standard"))
            .putString("photo", photo)
            .putString("name", name)
            .apply()
        // account is lateinit, so it must be set before any screen reads it.
        get<QuizzoRepository>().account =
            User("${intent.getStringExtra("id")}", name, "${intent.getStringExtra("email")}", photo)

        setContentView(R.layout.main_activity)
    }

    override fun onBackPressed() {
        // The child fragment manager's primary navigation fragment is the destination the
        // NavHostFragment is currently showing.
        val current = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment
        if (current is BackPressed) current.backPressed() else super.onBackPressed()
    }
}
