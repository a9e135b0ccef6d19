/*
 * Builds the navigation actions that leave the create-game-code screen. One goes to the
 * multiplayer screen with a friend flag and a room name, both strings. The other goes to the home
 * screen with an integer fragment selector. Callers get only NavDirections from the companion
 * factories, and each private data class pairs its action id with a Bundle of its arguments.
 */
package com.garlenix.curious.ui.multiplayer.creategamecode

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garlenix.curious.R

/**
 * The private constructor means the class is never instantiated; only the companion factories are
 * used.
 */
class CreateGameCodeFragmentDirections private constructor() {
    private data class ActionCreateGameCodeFragmentToMultiplayerFragment(
        val playwithfriend: String = "0",
        val roomName: String = "0"
    ) : NavDirections {
        override fun getActionId() = R.id.action_createGameCodeFragment_to_multiplayerFragment

        /**
         * Both values are stored as strings, so a call that omits them sends "0" under both keys.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("playwithfriend", this.playwithfriend)
            result.putString("roomName", this.roomName)
            return result
        }
    }

    private data class ActionCreateGameCodeFragmentToHomeFragment(
        val selectfragment: Int = 0
    ) : NavDirections {
        override fun getActionId() = R.id.action_createGameCodeFragment_to_homeFragment

        /**
         * The value is written with putInt, so the destination must read "selectfragment" as an
         * int; the default is 0.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("selectfragment", this.selectfragment)
            return result
        }
    }

    companion object {
        fun actionCreateGameCodeFragmentToMultiplayerFragment(
            playwithfriend: String = "0",
            roomName: String = "0"
        ): NavDirections =
            ActionCreateGameCodeFragmentToMultiplayerFragment(playwithfriend, roomName)

        fun actionCreateGameCodeFragmentToHomeFragment(
            selectfragment: Int = 0
        ): NavDirections = ActionCreateGameCodeFragmentToHomeFragment(selectfragment)
    }
}
