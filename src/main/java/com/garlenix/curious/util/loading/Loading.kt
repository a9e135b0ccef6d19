/*
 * IDLE until a sign-in finishes, SUCCESS after it, and IDLE again once the sign-in screen has
 * acted on it.
 */
package com.garlenix.curious.util.loading

enum class Loading {
    IDLE,
    SUCCESS
}
