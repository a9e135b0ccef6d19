/*
 * Sign-in screen: one button signs in with the view model's account, the other anonymously. It
 * watches the view model's loading state and leaves for the home screen once a sign-in has
 * finished. The state is reset before navigating, so it is acted on once.
 */
package com.garlenix.curious.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.garlenix.curious.R
import com.garlenix.curious.util.loading.Loading
import org.koin.android.ext.android.inject

class AuthFragment : Fragment() {

    private lateinit var navController: NavController
    private val viewModel by inject<AuthViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.auth_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        // Either way of signing in ends in SUCCESS, which takes the user back to the quiz home.
        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            if (loading == Loading.SUCCESS) {
                // Reset first: LiveData hands its last value to each new observer, so a SUCCESS
                // left in place would navigate away at once whenever this view is created again.
                viewModel.resetLoading()
                navController.navigate(AuthFragmentDirections.actionAuthFragmentToHomeFragment())
            }
        })

        view.findViewById<Button>(R.id.btn_signin).setOnClickListener {
            viewModel.signInUser(viewModel.account)
        }
        view.findViewById<Button>(R.id.btn_anonymous).setOnClickListener {
            viewModel.signInAnonymously()
        }
    }
}
