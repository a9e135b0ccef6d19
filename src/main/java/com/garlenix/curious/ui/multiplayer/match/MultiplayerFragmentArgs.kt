/*
 * Carries two string navigation arguments, "playwithfriend" and "roomName", each defaulting to
 * "0". toBundle writes them under those keys, and fromBundle reads them back. Both methods must
 * use the same key strings, or a round trip falls back to the defaults.
 */
package com.garlenix.curious.ui.multiplayer.match

import android.os.Bundle
import androidx.navigation.NavArgs

data class MultiplayerFragmentArgs(
    val playwithfriend: String = "0",
    val roomName: String = "0"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("playwithfriend", this.playwithfriend)
        result.putString("roomName", this.roomName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiplayerFragmentArgs {
            bundle.setClassLoader(MultiplayerFragmentArgs::class.java.classLoader)
            val __playwithfriend : String
            if (bundle.containsKey("playwithfriend")) {
                // A key that is present but holds null throws instead of taking the default, so
                // only an absent key yields "0"; for example, a bundle with roomName mapped to
                // null fails here or below.
                __playwithfriend = bundle.getString("playwithfriend") ?:
                        throw IllegalArgumentException("Argument \"playwithfriend\" is marked as non-null but was passed a null value.")
            } else {
                __playwithfriend = "0"
            }
            val __roomName : String
            if (bundle.containsKey("roomName")) {
                __roomName = bundle.getString("roomName") ?:
                        throw IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.")
            } else {
                __roomName = "0"
            }
            return MultiplayerFragmentArgs(__playwithfriend, __roomName)
        }
    }
}
