package com.garlenix.curious.ui.multiplayer.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.garlenix.curious.R
import com.garlenix.curious.data.network.response.question.Question
import com.garlenix.curious.ui.multiplayer.creategamecode.CreateGameCodeViewModel
import org.koin.android.ext.android.getKoin

/**
 * The match: the questions of the match the server sent, one at a time. A pick is sent to the
 * other players; when a question's time is up the pick it reported is scored and the next
 * question comes, after the last one the result.
 */
class MultiplayerFragment : Fragment() {

    private lateinit var navController: NavController
    private val viewModel by lazy { getKoin().rootScope.get<CreateGameCodeViewModel>() }
    private lateinit var adapter: QuestionAdapter
    private lateinit var questions: List<Question>
    private var correctAnswers = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.multiplayer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // The match that brought the player here: player1..4 as this player sees them.
        val match = viewModel.match.value!!
        questions = match.questions!!
        val opponent = if (match.player1.isOpponent!!) match.player1 else match.player2
        val user = if (match.player1.isOpponent!!) match.player2 else match.player1
        adapter = QuestionAdapter({ position, number -> itemClicked(position, number) }, requireContext(), opponent,
            match.player3?.name ?: "", match.player3?.imageURL ?: "", match.player3?.isOpponent ?: false,
            match.player4?.name ?: "", match.player4?.imageURL ?: "", match.player4?.isOpponent ?: false,
            match.player1.name, match.player1.imageURL, match.player1.isOpponent!!,
            match.player2.name, match.player2.imageURL, match.player2.isOpponent!!,
            user.imageURL)
        view.findViewById<ViewPager2>(R.id.vp_questions).apply {
            isUserInputEnabled = false
            this.adapter = this@MultiplayerFragment.adapter
        }
        adapter.submitList(questions)
    }

    /** (12, option): a pick; (122, 122): quit; (position, number): time is up for that question. */
    private fun itemClicked(position: Int, number: Int) {
        val view = view ?: return
        when (position) {
            12 -> viewModel.sendOption(number)
            122 -> {
                viewModel.destroyMatchMakingSocket()
                navController.navigateUp()
            }
            else -> {
                if (number == questions[position].correct) correctAnswers++
                view.findViewById<TextView>(R.id.tv_score).text = correctAnswers.toString()
                adapter.click = false
                adapter.number = 5
                if (position + 1 < questions.size) {
                    view.findViewById<ViewPager2>(R.id.vp_questions).setCurrentItem(position + 1, false)
                } else {
                    viewModel.destroyMatchMakingSocket()
                    navController.navigate(
                        MultiplayerFragmentDirections.actionMultiplayerFragmentToMultiplayerResultFragment(correctAnswers)
                    )
                }
            }
        }
    }
}
