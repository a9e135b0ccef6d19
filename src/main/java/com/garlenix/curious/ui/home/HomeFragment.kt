/*
 * Shows the home screen: it inflates home_fragment and, once the view exists, finds the
 * NavController and then wires the user observer and the button handlers. The observer sends the
 * user to the auth screen when no user is present and the sign-in is not anonymous; otherwise it
 * shows the username. Buttons lead to the category, history and game-code screens, or log out, and
 * the multiplayer and logout buttons depend on isAnonymousSignIn.
 */
package com.garlenix.curious.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.garlenix.curious.R
import com.garlenix.curious.data.database.entity.User
import kotlinx.android.synthetic.main.home_fragment.view.*
import org.koin.android.ext.android.inject

class HomeFragment : Fragment() {

    companion object {
        fun newInstance() = HomeFragment()
    }

    private var category = 0
    private lateinit var  navController: NavController
    private val viewModel by inject<HomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.home_fragment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setupObservers and setupButtons, because both read the lateinit
        // navController, and reading it earlier would throw.
        navController = Navigation.findNavController(view)
        setupObservers()
        setupButtons()
    }

    private fun setupObservers() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // requireView() is only reached while a view exists.
        viewModel.user.observe(viewLifecycleOwner,object : Observer<User>{
            override fun onChanged(t: User?) {
                // A null user while signed in anonymously leaves the user on home.
                if(t == null && !viewModel.isAnonymousSignIn){
                    navController.navigate(R.id.action_homeFragment_to_authFragment)
                }
                t?.let{
                    val users = it.username.split(' ')
                    requireView().tv_username.text =it.username
                }
            }
        })
    }

    private fun setupButtons() {

        requireView().btn_singleplayer.setOnClickListener {
            navController.navigate(R.id.action_homeFragment_to_categoryPage)
        }

        requireView().btn_history.setOnClickListener {
            navController.navigate(R.id.action_homeFragment_to_historyFragment)
        }

        requireView().btn_logout.apply {
            // INVISIBLE keeps the button's layout space, unlike GONE.
            visibility =  if(viewModel.isAnonymousSignIn) View.INVISIBLE else View.VISIBLE
            setOnClickListener {
              // This handler never navigates itself; any move to the auth screen comes through the
              // user observer above.
              viewModel.logout()
            }
        }

        requireView().btn_multiplayer.setOnClickListener {
            if (!viewModel.isAnonymousSignIn) {
                val directions =
                    HomeFragmentDirections.actionHomeFragmentToCategoryPage(selectfragment = 1)
                navController.navigate(directions)
            }else{
                Toast.makeText(requireContext(),"You need to be signed in!!",Toast.LENGTH_SHORT).show()
            }
        }
        requireView().btn_leaderboard.setOnClickListener {
            navController.navigate(R.id.action_homeFragment_to_createGameCodeFragment)
        }

    }

}
