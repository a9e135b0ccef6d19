/*
 * Builds a two-button dialog without showing it, so the caller must call show(); each button runs
 * its action and closes the dialog, and cancelable decides whether back dismisses it.
 */
package com.garlenix.curious.util.custom_dialogs

import android.app.AlertDialog
import android.content.Context

fun Context.customAlertDialog(
    message: String,
    positiveAction: () -> Unit,
    positiveText: String,
    negativeAction: () -> Unit,
    negativeText: String,
    cancelable: Boolean
): AlertDialog {
    return AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> positiveAction() }
        .setNegativeButton(negativeText) { _, _ -> negativeAction() }
        .setCancelable(cancelable)
        .create()
}
