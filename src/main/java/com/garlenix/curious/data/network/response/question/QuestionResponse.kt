/*
 * Pairs a list of Question items with a separate count.
 */
package com.garlenix.curious.data.network.response.question

data class QuestionResponse(val count: Int, val questions: List<Question>)
