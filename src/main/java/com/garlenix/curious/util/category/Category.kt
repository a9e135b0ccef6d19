/*
 * A category name alone; data class equality is by name, which the list adapter's diffing relies
 * on.
 */
package com.garlenix.curious.util.category

data class Category(val name: String)
