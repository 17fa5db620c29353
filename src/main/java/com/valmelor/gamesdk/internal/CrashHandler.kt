/*
 * Records a crash report for any uncaught exception and then passes the exception on. On each
 * crash, uncaughtException calls writeCrashLog, which writes a header, timestamp, logged-in user
 * id (when a user is logged in), app and device versions and the stack trace to the file from
 * CrashLogFile.create. It then hands off to the handler that was the default when this object was
 * built.
 */
package com.valmelor.gamesdk.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.text.format.DateFormat
import com.valmelor.gamesdk.XKGameSdk
import com.valmelor.gamesdk.util.Logger
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.PrintWriter

internal class CrashHandler(private val ctx: Context) : Thread.UncaughtExceptionHandler {

    companion object {
        private const val TAG = "CrashHandler"
    }

    /**
     * Read once at construction and may be null.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    private fun writeCrashLog(e: Throwable) {
        val pInfo = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
        val currTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())

        val log = CrashLogFile.create(ctx)
        val pw = PrintWriter(BufferedWriter(FileWriter(log)))
        // use closes the writer even if a write throws; the exception then reaches
        // uncaughtException's catch.
        pw.use {
            pw.println("XKGameSdk-Quick")
            pw.println(currTime)

            if (XKGameSdk.isLogged()) {
                val token = XKGameSdk.getLoggedUser()!!
                pw.println("-----")
                pw.println("Login User: ${token.userId}")
            }

            pw.println("App Version: ${pInfo.versionCode} -- ${pInfo.versionName}")

            pw.println("Android Version: ${Build.VERSION.RELEASE} -- ${Build.VERSION.SDK_INT}")
            pw.println("Vendor: ${Build.MANUFACTURER}")
            pw.println("Model: ${Build.MODEL}")
            pw.println("CPU ABI: ${Build.CPU_ABI}")

            pw.println()

            e.printStackTrace(pw)

            pw.flush()
        }

        Logger.debug(TAG, "Crash log written in ${log.absolutePath}")
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Logger.debug(TAG, "begin capture exception")
        try {
            writeCrashLog(e)
        } catch (e: Exception) {
            Logger.err(TAG, "capture exception error")
        }

        // With no earlier handler, the process is killed directly.
        defaultHandler?.uncaughtException(t, e) ?: Process.killProcess(Process.myPid())
    }
}
