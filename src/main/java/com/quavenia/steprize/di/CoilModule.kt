/*
 * Supplies Coil's ImageLoader through Hilt, with a memory cache sized as a share of available
 * memory and a disk cache under the app cache directory. Both caches come from the helper
 * functions below.
 */
package com.quavenia.steprize.di

import android.content.Context
import android.os.StatFs

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.Dispatchers

import androidx.core.math.MathUtils
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import okio.FileSystem
import okio.Path.Companion.toOkioPath

@Module
@InstallIn(SingletonComponent::class)
object CoilModule {

    /**
     * Coil applies the fraction to the memory it judges available to the app, so the cap scales
     * with the device rather than being a fixed byte count.
     */
    fun createMemoryCache(context: Context): MemoryCache {
        val builder = MemoryCache.Builder(context)
        // 메모리에 캐시 할 이미지 최대 사용 비율(20%)
        builder.maxSizePercent(0.2)
        return builder.build()
    }

    fun createDiskCache(context: Context): DiskCache {
        val fileSystem = FileSystem.SYSTEM
        // Cache cleanup runs on the IO dispatcher, keeping file deletion off the main thread.
        val cleanupDispatcher = Dispatchers.IO
        val cacheDir = context.cacheDir
        // Images go into an image_cache subfolder of the app cache directory, which the system may
        // clear under storage pressure; DiskCache.Builder needs it as an okio Path.
        val directory = cacheDir.resolve("image_cache").toOkioPath()
        // 비율 기반 크기 계산은 사용하지 않으며, 고정 크기(50MB)를 사용
        val maxSizePercent = 0.0
        val maxSize: Long
        if (maxSizePercent > 0.0) {
            maxSize = try {
                val directoryFile = directory.toFile()
                directoryFile.mkdir()
                val stats = StatFs(directoryFile.absolutePath)
                MathUtils.clamp(
                    (maxSizePercent * stats.blockCountLong * stats.blockSizeLong).toLong(),
                    10485760L,
                    262144000L,
                )
            } catch (e: Exception) {
                10485760L
            }
        } else {
            maxSize = 52428800L
        }
        return DiskCache.Builder().directory(directory).fileSystem(fileSystem).cleanupDispatcher(cleanupDispatcher).maxSizeBytes(maxSize).build()
    }

    /**
     * 이미지 로딩에 사용할 [ImageLoader] 인스턴스를 생성·주입.
     */
    @Provides
    fun provideImageLoader(
        @ApplicationContext 
        applicationContext: Context,
    ) : ImageLoader {
        val builder = ImageLoader.Builder(applicationContext)
        // Both caches are passed as lambdas, so Coil creates them on first use instead of during
        // build().
        builder.memoryCache { createMemoryCache(applicationContext) }
        builder.diskCache { createDiskCache(applicationContext) }
        builder.crossfade(100)
        // With false, disk-cached responses are stored and reused regardless of HTTP Cache-Control
        // headers.
        builder.respectCacheHeaders(false)
        return builder.build()
    }

}
