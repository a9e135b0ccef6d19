/*
 * Holds the one navigation argument, a category name, for the create-game-code screen, and
 * converts it to and from a Bundle under the key "categoryName". When the key is absent,
 * fromBundle falls back to "RANDOM", the same value as the constructor default.
 */
package com.garlenix.curious.ui.multiplayer.creategamecode

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateGameCodeFragmentArgs(
    val categoryName: String = "RANDOM"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateGameCodeFragmentArgs {
            bundle.setClassLoader(CreateGameCodeFragmentArgs::class.java.classLoader)
            val categoryName: String
            if (bundle.containsKey("categoryName")) {
                // If the key is present but holds null, this throws instead of using the default,
                // so only a missing key gives "RANDOM".
                categoryName = bundle.getString("categoryName")
                    ?: throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
            } else {
                categoryName = "RANDOM"
            }

            return CreateGameCodeFragmentArgs(categoryName)
        }
    }
}
