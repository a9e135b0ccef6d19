/*
 * Builds the NavDirections for each action leaving home. The private constructor and private
 * argument classes leave the companion factories as the only way in. Each object pairs an action
 * id with a Bundle that is built fresh on every getArguments call. Actions without arguments use
 * ActionOnlyNavDirections, whose bundle is empty.
 */
package com.garlenix.curious.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garlenix.curious.R

class HomeFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two instances with selectfragment 1 are equal.
   */
  private data class ActionHomeFragmentToCategoryPage(
    val selectfragment: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_categoryPage

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("selectfragment", this.selectfragment)
      return result
    }
  }

  /**
   * categoryName defaults to "RANDOM" and is stored under the key "categoryName".
   */
  private data class ActionHomeFragmentToMatchMakingFragment(
    val categoryName: String = "RANDOM"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_matchMakingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("categoryName", this.categoryName)
      return result
    }
  }

  private data class ActionHomeFragmentToCreateGameCodeFragment(
    val categoryName: String = "RANDOM"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_createGameCodeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("categoryName", this.categoryName)
      return result
    }
  }

  companion object {
    fun actionHomeFragmentToHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_historyFragment)

    fun actionHomeFragmentToCategoryPage(selectfragment: Int = 0): NavDirections =
        ActionHomeFragmentToCategoryPage(selectfragment)

    fun actionHomeFragmentToAuthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_authFragment)

    fun actionHomeFragmentToMatchMakingFragment(categoryName: String = "RANDOM"): NavDirections =
        ActionHomeFragmentToMatchMakingFragment(categoryName)

    /**
     * This has the same argument shape as the match-making action but uses a different action id.
     */
    fun actionHomeFragmentToCreateGameCodeFragment(categoryName: String = "RANDOM"): NavDirections =
        ActionHomeFragmentToCreateGameCodeFragment(categoryName)
  }
}
