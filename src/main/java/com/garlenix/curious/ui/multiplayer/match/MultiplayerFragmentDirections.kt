/*
 * Builds the navigation action from the multiplayer screen to its result screen. The outer
 * constructor and the action class are private, so the companion factory is the only way to create
 * one.
 */
package com.garlenix.curious.ui.multiplayer.match

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garlenix.curious.R

class MultiplayerFragmentDirections private constructor() {
    private data class ActionMultiplayerFragmentToMultiplayerResultFragment(
        val correctAnswers: Int = 0,
        val screen: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_multiplayerFragment_to_multiplayerResultFragment

        /**
         * Both ints are always written, defaults included, under the keys the result screen must
         * read.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("correctAnswers", this.correctAnswers)
            result.putInt("screen", this.screen)
            return result
        }
    }

    companion object {
        fun actionMultiplayerFragmentToMultiplayerResultFragment(
            correctAnswers: Int = 0,
            screen: Int = 0
        ): NavDirections =
                ActionMultiplayerFragmentToMultiplayerResultFragment(correctAnswers, screen)
    }
}
