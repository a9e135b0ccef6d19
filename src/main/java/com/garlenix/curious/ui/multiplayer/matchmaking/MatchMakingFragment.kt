/*
 * Starts a search, arms a delayed bot request on a main-thread handler, and watches the match
 * LiveData. The first match with a player1 cancels the timer and opens the match screen. Leaving
 * the screen cancels any pending timer, and if no match came it also calls the socket teardown.
 */
package com.garlenix.curious.ui.multiplayer.matchmaking

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.garlenix.curious.R
import com.garlenix.curious.ui.multiplayer.creategamecode.CreateGameCodeViewModel
import org.koin.android.ext.android.getKoin

/**
 * Random match: asks the server for an opponent in the chosen category; if none comes within
 * 10 s, a bot. Once matched, the match.
 */
class MatchMakingFragment : Fragment() {

    private lateinit var navController: NavController
    /**
     * Resolved from Koin's root scope on first use.
     */
    private val viewModel by lazy { getKoin().rootScope.get<CreateGameCodeViewModel>() }
    /**
     * A Handler built without a looper uses the creating thread's looper, here the main thread, so
     * the bot request runs there.
     */
    private val handler = Handler()
    /**
     * Set once a match arrives, so onDestroyView knows whether the search was still open.
     */
    private var matched = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.matchmaking_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        val categoryName = MatchMakingFragmentArgs.fromBundle(requireArguments()).categoryName
        // getString returns "" when the key is absent, since MainActivity removes it for a missing
        // extra.
        val standard = "${requireActivity().getSharedPreferences("quizdata", Context.MODE_PRIVATE).getString("standard", "")}"
        view.findViewById<TextView>(R.id.tv_category).text = categoryName

        viewModel.match.observe(viewLifecycleOwner, { match ->
            if (match?.player1 != null) {
                // Drops the pending bot request, so a found opponent is not followed by a bot
                // request.
                handler.removeCallbacksAndMessages(null)
                matched = true
                navController.navigate(MatchMakingFragmentDirections.actionMatchMakingFragmentToMultiplayerFragment())
            }
        })
        viewModel.findMatch(categoryName, standard)
        // 10000 ms: if no match has arrived after 10 s, a bot is requested.
        handler.postDelayed({ viewModel.findMatchBot() }, 10000)
    }

    override fun onDestroyView() {
        // Removes the pending bot request so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        // Left before a match came: out of the server's queue.
        if (!matched) viewModel.destroyMatchMakingSocket1()
        super.onDestroyView()
    }
}
