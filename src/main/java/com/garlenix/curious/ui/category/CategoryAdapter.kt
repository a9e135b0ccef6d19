/*
 * RecyclerView adapter that lists category names. ListAdapter compares each submitted list with
 * the previous one on a background thread and updates only the rows that changed. Rows are matched
 * by name, and a tap on a bound row passes that row's name to the host's callback.
 */
package com.garlenix.curious.ui.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garlenix.curious.R
import com.garlenix.curious.util.category.Category

/**
 * One tile per category; a tap hands the category's name to onClick.
 */
class CategoryAdapter(
    private val onClick: (String) -> Unit,
    private val context: Context
) : ListAdapter<Category, CategoryAdapter.CategoryViewHolder>(CALLBACK) {

    companion object {
        /**
         * Rows are the same item when their names match; Category holds only the name, so their
         * contents then match too, and a renamed category becomes a removal plus an insertion.
         */
        val CALLBACK = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem == newItem
            }
        }
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCategory: TextView = itemView.findViewById(R.id.tv_category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // Inflated with the parent but not attached to it, so the row gets the parent's layout
        // params and RecyclerView does the attaching.
        return CategoryViewHolder(
            LayoutInflater.from(context).inflate(R.layout.category_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.tvCategory.text = category.name
        // Set on every bind because holders are reused; the lambda captures the category for this
        // position.
        holder.itemView.setOnClickListener {
            onClick.invoke(category.name)
        }
    }
}
