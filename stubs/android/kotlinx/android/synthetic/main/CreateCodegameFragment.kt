// Stand-in for the kotlin-android-extensions accessors (kotlinx.android.synthetic), which cannot
// run under kotlin-maven-plugin: the views of layout create_codegame_fragment that
// CreateGameCodeFragment uses, each a findViewById on the fragment's view.
package kotlinx.android.synthetic.main.create_codegame_fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlenix.curious.R

/**
 * Looks the view up again on every access and throws IllegalStateException through requireView
 * when the fragment has no view. The plugin's own accessors cache views and give null instead.
 */
private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

val Fragment.user_profile: ImageView get() = view(R.id.user_profile)
val Fragment.user_name: TextView get() = view(R.id.user_name)
val Fragment.iv_room_code: TextView get() = view(R.id.iv_room_code)
val Fragment.iv_room_code_share: View get() = view(R.id.iv_room_code_share)
val Fragment.btn_cancel: View get() = view(R.id.btn_cancel)
val Fragment.iv_code: EditText get() = view(R.id.iv_code)
val Fragment.tv_opponent: TextView get() = view(R.id.tv_opponent)
val Fragment.tv_user: TextView get() = view(R.id.tv_user)
val Fragment.iv_user_image: ImageView get() = view(R.id.iv_user_image)
val Fragment.iv_opponent_image: ImageView get() = view(R.id.iv_opponent_image)
val Fragment.pb_matchMaking: View get() = view(R.id.pb_matchMaking)
val Fragment.tv_join: View get() = view(R.id.tv_join)
val Fragment.tv_createroom: View get() = view(R.id.tv_createroom)
val Fragment.room_text: View get() = view(R.id.room_text)
val Fragment.iv_opponent_join: ImageView get() = view(R.id.iv_opponent_join)
val Fragment.iv_opponent_join_2: ImageView get() = view(R.id.iv_opponent_join_2)
val Fragment.iv_opponent_join_3: ImageView get() = view(R.id.iv_opponent_join_3)
val Fragment.tv_play: TextView get() = view(R.id.tv_play)
val Fragment.tv_play_2: TextView get() = view(R.id.tv_play_2)
val Fragment.tv_play_3: TextView get() = view(R.id.tv_play_3)
val Fragment.btn_play: View get() = view(R.id.btn_play)
