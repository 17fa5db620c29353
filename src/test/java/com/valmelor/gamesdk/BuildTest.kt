/*
 * Checks that the SDK's top-level version code, version name and release date match fixed expected
 * values.
 */
package com.valmelor.gamesdk

import org.junit.Assert.assertEquals
import org.junit.Test

class BuildTest {

    @Test
    fun versionCallsAnswer() {
        assertEquals(102, sdkVersionCode)
        assertEquals("1.0.2", sdkVersionName)
        assertEquals("2020.1.14", sdkReleaseDate)
    }
}
