/*
 * Carries the single selectfragment integer for the home destination and converts it to and from a
 * Bundle under the key "selectfragment".
 */
package com.garlenix.curious.ui.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
  val selectfragment: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("selectfragment", this.selectfragment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
      val __selectfragment : Int
      // A missing key yields 0, the same value as the constructor default.
      if (bundle.containsKey("selectfragment")) {
        __selectfragment = bundle.getInt("selectfragment")
      } else {
        __selectfragment = 0
      }
      return HomeFragmentArgs(__selectfragment)
    }
  }
}
