// Stand-in for the kotlin-android-extensions accessors (kotlinx.android.synthetic), which cannot
// run under kotlin-maven-plugin: the views of layout home_fragment that HomeFragment uses, each a
// findViewById on the given view.
package kotlinx.android.synthetic.main.home_fragment.view

import android.view.View
import android.widget.TextView
import com.garlenix.curious.R

val View.tv_username: TextView get() = findViewById(R.id.tv_username)
val View.btn_singleplayer: View get() = findViewById(R.id.btn_singleplayer)
val View.btn_multiplayer: View get() = findViewById(R.id.btn_multiplayer)
val View.btn_history: View get() = findViewById(R.id.btn_history)
val View.btn_leaderboard: View get() = findViewById(R.id.btn_leaderboard)
val View.btn_logout: View get() = findViewById(R.id.btn_logout)
