/*
 * Holds one signed-in user for the whole process and installs the SDK's crash handler as the
 * default for every thread.
 */
package com.valmelor.gamesdk

import android.content.Context
import com.valmelor.gamesdk.internal.CrashHandler

object XKGameSdk {

    /**
     * Null means signed out; isLogged and getLoggedUser both read this one field.
     */
    private var loggedUser: UserToken? = null

    /**
     * Installs the crash handler, which hands each crash on to the one it replaces.
     */
    fun init(context: Context) {
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(context))
    }

    /**
     * Records the user that a sign-in returned; null signs out.
     */
    fun setLoggedUser(user: UserToken?) {
        loggedUser = user
    }

    fun isLogged() = loggedUser != null

    fun getLoggedUser() = loggedUser
}
