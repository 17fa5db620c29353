/*
 * Carries the id of the signed-in user that XKGameSdk keeps as current.
 */
package com.valmelor.gamesdk

class UserToken(val userId: String)
