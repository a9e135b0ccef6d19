/*
 * Carries the single categoryName navigation argument to and from a Bundle under the same key, so
 * a toBundle then fromBundle round trip yields an equal object; a missing key falls back to
 * "RANDOM".
 */
package com.garlenix.curious.ui.multiplayer.matchmaking

import android.os.Bundle
import androidx.navigation.NavArgs

data class MatchMakingFragmentArgs(
    val categoryName: String = "RANDOM"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchMakingFragmentArgs {
            bundle.classLoader = MatchMakingFragmentArgs::class.java.classLoader
            val categoryName: String
            if (bundle.containsKey("categoryName")) {
                // A key that is present but holds null is rejected with an exception rather than
                // falling back to the default.
                categoryName = bundle.getString("categoryName")
                    ?: throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
            } else {
                categoryName = "RANDOM"
            }

            return MatchMakingFragmentArgs(categoryName)
        }
    }
}
