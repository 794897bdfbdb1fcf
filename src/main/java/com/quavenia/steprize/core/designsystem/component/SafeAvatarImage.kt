/*
 * Shows a user's avatar by picking one image source in priority order: a file found through
 * AvatarFileCache for the userId, then the remote URL, then the fallback composable. A
 * connectivity callback, registered while the composable is in the composition, keeps isOnline
 * current, and when offline the Coil request turns off network fetching. After a successful online
 * load, a background coroutine saves the avatar through AvatarFileCache and increments
 * cacheVersion. That recomputes the source, so the local file is used from then on.
 */
package com.quavenia.steprize.core.designsystem.component

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 有本地文件 → 从 AvatarFileCache 加载（优先，无论是否联网）
 * 无本地文件但有 avatarUrl → Coil AsyncImage 加载（离线时只读缓存，不走网络）
 * 都没有 → 降级为 fallback（默认 emoji 👤）
 * 联网加载成功后，头像会保存到 AvatarFileCache
 *
 * @param avatarUrl 头像 URL
 * @param userId 用户 ID，用来做本地文件名的 key
 * @param fallbackContent 自定义降级展示（默认是 emoji 👤）
 */
@Composable
fun SafeAvatarImage(
    avatarUrl: String?,
    userId: String? = null,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    fallbackContent: @Composable () -> Unit = ComposableSingletons.SafeAvatarImageKt.avatarFallback,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts as true and is corrected inside the effect right after the callback is registered.
    var isOnline by remember { mutableStateOf(true) }
    // Used only as a key of the remembered imageSource; incrementing it forces the local file
    // lookup to run again.
    var cacheVersion by remember { mutableIntStateOf(0) }

    // Keyed on Unit, so the callback is registered once for the composable's lifetime and removed
    // in onDispose; a later change of context is not picked up.
    DisposableEffect(Unit) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val callback = object : ConnectivityManager.NetworkCallback() {
            // Holds every network reported available, so losing one does not mark the device
            // offline while another remains. For example, with Wi-Fi and cellular both up, losing
            // Wi-Fi leaves cellular in the set and isOnline stays true.
            private val connectedNetworks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                connectedNetworks += network
                isOnline = true
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // Sets the flag from this one network's capabilities alone, without consulting
                // connectedNetworks.
                isOnline = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }

            override fun onLost(network: Network) {
                connectedNetworks -= network
                isOnline = connectedNetworks.isNotEmpty()
            }
        }

        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback,
        )

        // The callback reports only later changes, so the current state is read once here. A null
        // activeNetwork gives null capabilities, which counts as offline.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        isOnline = activeNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        onDispose { connectivityManager.unregisterNetworkCallback(callback) }
    }

    val imageSource = remember(avatarUrl, userId, cacheVersion) {
        // A null userId skips the file cache entirely, so only the URL or the fallback can be
        // used.
        val localFile = if (userId != null) AvatarFileCache(context).getFile(userId) else null
        when {
            // 1. 本地文件优先（始终加载，无论 URL 是否变化）
            localFile != null && localFile.exists() -> Uri.fromFile(localFile)

            // 2. 远程 URL
            !avatarUrl.isNullOrBlank() -> avatarUrl

            // 3. 无内容 → fallback
            else -> null
        }
    }

    if (imageSource != null) {
        // Rebuilt whenever the source or connectivity changes, so coming back online allows
        // network fetches again.
        val coilRequest = remember(imageSource, isOnline) {
            ImageRequest.Builder(context)
                .data(imageSource)
                .size(100)
                .apply {
                    if (!isOnline) {
                        // 离线：只用内存/磁盘缓存，不发网络请求
                        memoryCachePolicy(CachePolicy.ENABLED)
                        diskCachePolicy(CachePolicy.ENABLED)
                        // Only the offline case changes cache policies; online requests keep
                        // Coil's default policies.
                        networkCachePolicy(CachePolicy.DISABLED)
                    }
                }
                .listener(
                    onSuccess = { _, _ ->
                        // 联网加载成功后，把头像保存到本地文件缓存
                        if (isOnline && userId != null && !avatarUrl.isNullOrBlank()) {
                            // The has() check runs on the IO dispatcher, and when it returns true
                            // nothing is saved and cacheVersion is left unchanged. This also
                            // covers successes reported for a source that is already the local
                            // file.
                            scope.launch(Dispatchers.IO) {
                                if (!AvatarFileCache(context).has(userId)) {
                                    AvatarFileCache(context).save(userId, avatarUrl)
                                    // Changes the key of imageSource, so the next recomposition
                                    // finds the saved file and switches to its Uri.
                                    cacheVersion++
                                }
                            }
                        }
                    },
                )
                .build()
        }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            // Placeholder and error both show the Person icon, so fallbackContent appears only
            // when there is no source at all.
            AsyncImage(
                model = coilRequest,
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(),
                placeholder = rememberVectorPainter(Icons.Default.Person),
                error = rememberVectorPainter(Icons.Default.Person),
                contentScale = contentScale,
            )
        }
    } else {
        fallbackContent()
    }
}

/**
 * Shows a 20sp person emoji centered in a Box that has no size modifier of its own.
 */
@Composable
internal fun DefaultAvatarFallback() {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "👤",
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
        )
    }
}
