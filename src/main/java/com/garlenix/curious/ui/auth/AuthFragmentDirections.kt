/*
 * Builds the navigation action from the auth screen to the home screen: the companion factory
 * wraps selectfragment, default 0, in a private data class whose getArguments puts it into a new
 * Bundle under the key "selectfragment".
 */
package com.garlenix.curious.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garlenix.curious.R

class AuthFragmentDirections private constructor() {
  private data class ActionAuthFragmentToHomeFragment(
    val selectfragment: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_authFragment_to_homeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("selectfragment", this.selectfragment)
      return result
    }
  }

  companion object {
    fun actionAuthFragmentToHomeFragment(selectfragment: Int = 0): NavDirections =
        ActionAuthFragmentToHomeFragment(selectfragment)
  }
}
