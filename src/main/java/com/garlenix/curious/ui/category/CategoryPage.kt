/*
 * Shows the categories in a two-column grid and, when one is tapped, navigates to match making or
 * to single player, passing the tapped category name. onViewCreated first stores the NavController
 * and reads the selection mode from the arguments, and only then builds the list. The click lambda
 * reads selectfragment when each tap happens, so the mode must be set before the list can be
 * tapped.
 */
package com.garlenix.curious.ui.category

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlenix.curious.R
import com.garlenix.curious.ui.home.HomeFragmentArgs
import org.koin.android.ext.android.inject

class CategoryPage : Fragment() {

    companion object {
        fun newInstance() = CategoryPage()
    }

    /**
     * Assigned in onViewCreated before setupRecyclerView runs. Every click callback navigates
     * through it, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    /**
     * Koin resolves this on first access, which happens in setupRecyclerView.
     */
    private val viewModel : CategoryPageViewModel by inject()
    var selectfragment =  0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.category_page_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before setupRecyclerView, because the adapter's callbacks rely on this
        // controller.
        navController = Navigation.findNavController(view)
        // Without arguments selectfragment stays 0, so every category tap goes to single player.
        if (arguments!=null){
            // The mode is read through HomeFragmentArgs from the same Bundle. A value of 1 selects
            // match making.
            selectfragment = HomeFragmentArgs.fromBundle(requireArguments()).selectfragment
            Log.d("cat", selectfragment.toString())
        }
        setupRecyclerView()

    }

    private fun setupRecyclerView() {
        // Selection mode 1 leads to match making, anything else to single player
        val adapter = CategoryAdapter({ category: String ->
            if (selectfragment == 1){
                val action = CategoryPageDirections.actionCategoryPageToMatchMakingFragment(categoryName = category)
                navController.navigate(action)
            } else {
                val action = CategoryPageDirections.actionCategoryPageToSinglePlayerFragment(categoryName = category)
                navController.navigate(action)
            }
        },requireContext())

        requireView().findViewById<RecyclerView>(R.id.rv_categoryList).apply {
            // Two columns per row, so for example five categories fill three rows with one empty
            // cell.
            layoutManager = GridLayoutManager(requireContext(), 2)
            this.adapter = adapter
        }

        // This read is the first use of the ViewModel's lazy list, so the repository is queried
        // here.
        adapter.submitList(viewModel.categoryList)
    }

}
