/*
 * Thin wrappers that send SDK debug and error messages to Logcat.
 */
package com.valmelor.gamesdk.util

import android.util.Log

internal object Logger {

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun err(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
