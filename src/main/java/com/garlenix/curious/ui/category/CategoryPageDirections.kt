/*
 * Builds the two NavDirections used from the category page, one to match making and one to single
 * player. Each private data class pairs an action ID with a Bundle holding categoryName. Outside
 * code can only get them through the companion factories, because the outer constructor and both
 * classes are private. The defaults differ: match making falls back to "RANDOM" and single player
 * to "all".
 */
package com.garlenix.curious.ui.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garlenix.curious.R

class CategoryPageDirections private constructor() {
  private data class ActionCategoryPageToMatchMakingFragment(
    val categoryName: String = "RANDOM"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_categoryPage_to_matchMakingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A new Bundle is built on every call, so changing the returned Bundle does not affect this
      // object's categoryName.
      result.putString("categoryName", this.categoryName)
      return result
    }
  }

  private data class ActionCategoryPageToSinglePlayerFragment(
    val categoryName: String = "all"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_categoryPage_to_singlePlayerFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("categoryName", this.categoryName)
      return result
    }
  }

  companion object {
    fun actionCategoryPageToMatchMakingFragment(categoryName: String = "RANDOM"): NavDirections =
        ActionCategoryPageToMatchMakingFragment(categoryName)

    fun actionCategoryPageToSinglePlayerFragment(categoryName: String = "all"): NavDirections =
        ActionCategoryPageToSinglePlayerFragment(categoryName)
  }
}
