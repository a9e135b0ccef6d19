/*
 * Builds the navigation action from match making to the multiplayer screen, packing playwithfriend
 * and roomName as strings into the action's argument Bundle.
 */
package com.garlenix.curious.ui.multiplayer.matchmaking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garlenix.curious.R

/**
 * The private constructor keeps callers from instantiating the class, leaving the companion
 * factory as the entry point.
 */
class MatchMakingFragmentDirections private constructor() {
    private data class ActionMatchMakingFragmentToMultiplayerFragment(
        val playwithfriend: String = "0",
        val roomName: String = "0"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_matchMakingFragment_to_multiplayerFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("playwithfriend", this.playwithfriend)
            result.putString("roomName", this.roomName)
            return result
        }
    }

    companion object {
        /**
         * Both arguments default to "0" when omitted, matching the data class defaults.
         */
        fun actionMatchMakingFragmentToMultiplayerFragment(playwithfriend: String = "0", roomName: String = "0"): NavDirections {
            return ActionMatchMakingFragmentToMultiplayerFragment(playwithfriend, roomName)
        }
    }
}
