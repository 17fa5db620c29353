/*
 * Robolectric tests for the crash handler that XKGameSdk.init installs, called directly with one
 * fixed exception. Each case sets a prior default handler, lets init wrap it, then checks the
 * single crash log and what reached the prior handler.
 */
package com.valmelor.gamesdk

import android.os.Process
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class CrashCaptureTest {

    /**
     * Read when the test is built, before any case replaces it, so restore can put it back.
     */
    private val previous = Thread.getDefaultUncaughtExceptionHandler()
    private val app = RuntimeEnvironment.getApplication()
    private val crashDir = File(app.filesDir, "crash")
    private val e = IllegalStateException("boom")

    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous)
        XKGameSdk.setLoggedUser(null)
    }

    private fun crash(prior: Thread.UncaughtExceptionHandler?) {
        Thread.setDefaultUncaughtExceptionHandler(prior)
        XKGameSdk.init(app)
        // Calling the handler directly, not throwing, keeps the test thread alive.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), e)
    }

    /**
     * single fails the test unless exactly one log file exists.
     */
    private fun log() = crashDir.listFiles()!!.single().readText()

    @Test
    fun crashWithSignedInUserIsLoggedAndHandedOn() {
        XKGameSdk.setLoggedUser(UserToken("u42"))
        var got: Any? = null
        crash { t, x -> got = t to x }
        val log = log()
        for (l in listOf("XKGameSdk-Quick", "Login User: u42", "App Version", "Android Version", "Vendor", "Model", "CPU ABI", "$e")) {
            assertTrue(l, l in log)
        }
        assertEquals(Thread.currentThread() to e, got)
    }

    @Test
    fun unwritableLogIsHandedOnAndNoPreviousHandlerKills() {
        // A plain file at the folder's path makes the log unwritable.
        crashDir.writeText("not a folder")
        var got: Any? = null
        crash { _, x -> got = x }
        assertEquals(e, got)

        crashDir.delete()
        // With no prior handler, the process is expected to be killed, which ShadowProcess
        // records.
        crash(null)
        val log = log()
        assertTrue("$e" in log)
        assertFalse("Login User" in log)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
