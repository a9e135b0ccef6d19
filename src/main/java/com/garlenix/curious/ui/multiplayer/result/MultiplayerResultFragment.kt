/*
 * Shows the correctAnswers argument that the match screen passes in; the home button leaves
 * through the navigation graph.
 */
package com.garlenix.curious.ui.multiplayer.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.garlenix.curious.R

/** The end of a match: how many questions the player got right. */
class MultiplayerResultFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.multiplayer_result_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt yields 0 when the argument is missing.
        view.findViewById<TextView>(R.id.tv_correct_answers).text =
            requireArguments().getInt("correctAnswers").toString()
        view.findViewById<View>(R.id.btn_home).setOnClickListener {
            // navigateUp returns to this destination's parent in the navigation graph rather than
            // finishing the activity.
            Navigation.findNavController(view).navigateUp()
        }
    }
}
