/*
 * Plain immutable data for one quiz question: text, category, id, answers, an integer correct
 * value, four per-answer images, and an image defaulting to null.
 */
package com.garlenix.curious.data.network.response.question

data class Question(val answers: List<String>,
                    val category: String,
                    val correct: Int,
                    val id: Int,
                    val image: String? = null,
                    val question: String,
                    val ans1Image: String,
                    val ans2Image: String,
                    val ans3Image: String,
                    val ans4Image: String)
