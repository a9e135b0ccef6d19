/*
 * Shows each stored result as one text row in a plain ListView with the platform's single-line
 * layout; category "Maths" with 7 of 10 right becomes "Maths: 7/10".
 */
package com.garlenix.curious.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.garlenix.curious.R
import org.koin.android.ext.android.inject

/**
 * The signed-in user's past single-player results, oldest first.
 */
class HistoryFragment : Fragment() {

    private val viewModel by inject<HistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.history_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list comes from the view model, which loads it on first access, so rows do not
        // change while this fragment instance is alive.
        val rows = viewModel.history.map { "${it.category}: ${it.score}/${it.total}" }
        view.findViewById<ListView>(R.id.lv_history).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, rows)
    }
}
