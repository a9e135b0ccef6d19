/*
 * The fragment holds the quiz state: the question list loaded for the view, the index of the
 * question shown and the running score. Each option tap scores against the current question, moves
 * the index on and redraws. The redraw either fills in the next question or, once the index is
 * past the end, switches to the score and saves it through the view model.
 */
package com.garlenix.curious.ui.singleplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlenix.curious.R
import com.garlenix.curious.data.network.response.question.Question
import org.koin.android.ext.android.inject

/**
 * The category's questions one at a time; a pick moves on, and after the last one the score is
 * shown and kept in the history.
 */
class SinglePlayerFragment : Fragment() {

    private val viewModel by inject<SinglePlayerViewModel>()
    /**
     * Used when the argument is missing; the repository treats "all" as every category.
     */
    private var categoryName = "all"
    private var questions = listOf<Question>()
    private var index = 0
    private var score = 0

    private lateinit var tvQuestion: TextView
    private lateinit var tvScore: TextView
    private lateinit var options: List<Button>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.single_player_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryName = requireArguments().getString("categoryName", "all")
        questions = viewModel.getQuestions(categoryName)
        tvQuestion = view.findViewById(R.id.tv_question)
        tvScore = view.findViewById(R.id.tv_score)
        options = listOf<Button>(
            view.findViewById(R.id.btn_option1),
            view.findViewById(R.id.btn_option2),
            view.findViewById(R.id.btn_option3),
            view.findViewById(R.id.btn_option4)
        )
        // Options are numbered from 1, as Question.correct is.
        options.forEachIndexed { i, button ->
            button.setOnClickListener { optionClicked(i + 1) }
        }
        // With no questions in the category, the index is already at the end, so "Score: 0/0" is
        // shown and saved at once.
        showQuestion()
    }

    private fun optionClicked(option: Int) {
        // Compared with Question.correct; if correct is 3 and the third button was tapped, option
        // is 3 and the score rises by one.
        if (option == questions[index].correct) score++
        index++
        showQuestion()
    }

    private fun showQuestion() {
        if (index < questions.size) {
            val question = questions[index]
            tvQuestion.text = question.question
            // One button per answer, with the rest hidden; two answers show buttons 1 and 2 and
            // hide 3 and 4, and answers beyond the fourth get no button.
            options.forEachIndexed { i, button ->
                button.visibility = if (i < question.answers.size) View.VISIBLE else View.GONE
                button.text = question.answers.getOrNull(i)
            }
        } else {
            // The index is past the last question: the question and buttons are hidden and the
            // score shows, for example "Score: 7/10".
            tvQuestion.visibility = View.GONE
            options.forEach { it.visibility = View.GONE }
            tvScore.visibility = View.VISIBLE
            tvScore.text = "Score: $score/${questions.size}"
            // Reached only when the last question is done and the buttons are then hidden, so each
            // completed run adds one history entry.
            viewModel.saveResult(categoryName, score, questions.size)
        }
    }
}
