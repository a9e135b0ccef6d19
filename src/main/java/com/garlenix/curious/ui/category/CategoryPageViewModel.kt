/*
 * Holds the repository's category list, which is fetched once on first read and then reused for
 * the ViewModel's lifetime.
 */
package com.garlenix.curious.ui.category

import androidx.lifecycle.ViewModel
import com.garlenix.curious.data.repository.QuizzoRepository
import com.garlenix.curious.util.category.Category

class CategoryPageViewModel(private val repo: QuizzoRepository): ViewModel() {

    val categoryList: List<Category> by lazy { repo.getCategoryList() }
}
