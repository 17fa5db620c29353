/*
 * Picks a new crash log path in the app's private crash folder and makes the folder if absent; the
 * file itself is not created.
 */
package com.valmelor.gamesdk.internal

import android.content.Context
import java.io.File

internal object CrashLogFile {

    /**
     * A new file for one crash log, named by the time.
     */
    fun create(ctx: Context): File {
        val dir = File(ctx.filesDir, "crash")
        dir.mkdirs()
        return File(dir, "crash-${System.currentTimeMillis()}.log")
    }
}
