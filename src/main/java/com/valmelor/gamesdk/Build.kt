package com.valmelor.gamesdk

import android.support.annotation.Keep

/**
 * Returned unchanged by sdkReleaseDate; it is never parsed.
 */
private const val RELEASE_DATE = "2020.1.14"

/**
 * Kept in step with VERSION_NAME: 102 pairs with 1.0.2.
 */
private const val VERSION_CODE = 102

private const val VERSION_NAME = "1.0.2"

/**
 * 获取 SDK 的 VersionCode
 * @return - SDK 的 VersionCode
 */
@get:Keep
val sdkVersionCode
    get() = VERSION_CODE

/**
 * 获取 SDK 的 VersionName
 * @return - SDK 的 VersionName
 */
@get:Keep
val sdkVersionName
    get() = VERSION_NAME

/**
 * 获取 SDK 的发版时间
 * @return - SDK 的发版时间
 */
@get:Keep
val sdkReleaseDate
    get() = RELEASE_DATE
