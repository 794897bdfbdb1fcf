/*
 * Serializable update description: numeric version code, display name and APK download URL.
 */
package com.quavenia.steprize.core.network

import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String
)
