/*
 * For a fragment that handles back itself; MainActivity calls backPressed on the shown fragment
 * instead of the default back action.
 */
package com.garlenix.curious.util.util_interface

interface BackPressed {
    fun backPressed()
}
