/*
 * Holds the single integer argument selectfragment and converts it to and from a Bundle under the
 * key "selectfragment".
 */
package com.garlenix.curious.ui.category

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CategoryPageArgs(
  val selectfragment: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("selectfragment", this.selectfragment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoryPageArgs {
      bundle.setClassLoader(CategoryPageArgs::class.java.classLoader)
      val __selectfragment : Int
      // A missing key gives 0, the same as the constructor default, so an empty Bundle becomes
      // CategoryPageArgs(0).
      if (bundle.containsKey("selectfragment")) {
        __selectfragment = bundle.getInt("selectfragment")
      } else {
        __selectfragment = 0
      }
      return CategoryPageArgs(__selectfragment)
    }
  }
}
