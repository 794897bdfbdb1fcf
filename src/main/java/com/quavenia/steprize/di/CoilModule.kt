package com.quavenia.steprize.di

import android.content.Context
import android.os.StatFs

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.Dispatchers

import unnamed.StorageFileSystems
import unnamed.StoragePaths
import unnamed.DiskImageCache
import unnamed.StoragePath
import unnamed.RangeUtils
import unnamed.ImageLoaderClient
import unnamed.FadeTransitionFactory
import unnamed.DiskImageCacheImpl
import unnamed.LoaderOptions
import unnamed.ImageLoaderBuilder
import unnamed.FileExtensions
import unnamed.LazyValue
import unnamed.MemoryImageCacheBuilder
import unnamed.ImageRequestDefaults
import unnamed.MemoryImageCache

@Module
@InstallIn(SingletonComponent::class)
object CoilModule {

    fun createMemoryCache(context: Context): MemoryImageCache {
        val builder = MemoryImageCacheBuilder(context)
        // 메모리에 캐시 할 이미지 최대 사용 비율(20%)
        builder.maxSizePercent = 0.2
        return builder.build()
    }

    /**
     * The cache lives under cacheDir, which Android may clear when storage runs low.
     */
    fun createDiskCache(context: Context): DiskImageCache {
        val fileSystem = StorageFileSystems.system
        val cleanupDispatcher = Dispatchers.IO
        val cacheDir = context.cacheDir
        val directory = StoragePaths.fromFile(
            StoragePath.Companion,
            FileExtensions.resolveChild(cacheDir, "image_cache"),
        )
        // 비율 기반 크기 계산은 사용하지 않으며, 고정 크기(50MB)를 사용
        val maxSizePercent = 0.0
        val maxSize: Long
        if (maxSizePercent > 0.0) {
            maxSize = try {
                val directoryFile = directory.toFile()
                directoryFile.mkdir()
                val stats = StatFs(directoryFile.absolutePath)
                RangeUtils.clamp(
                    (maxSizePercent * stats.blockCountLong * stats.blockSizeLong).toLong(),
                    10485760L,
                    262144000L,
                )
            } catch (e: Exception) {
                10485760L
            }
        } else {
            // 52428800 bytes is 50 × 1024 × 1024, i.e. 50 MiB.
            maxSize = 52428800L
        }
        return DiskImageCacheImpl(maxSize, fileSystem, directory, cleanupDispatcher)
    }

    /**
     * 이미지 로딩에 사용할 [ImageLoaderClient] 인스턴스를 생성·주입.
     */
    @Provides
    fun provideImageLoader(
        @ApplicationContext 
        applicationContext: Context,
    ) : ImageLoaderClient {
        // This is an unscoped @Provides, so each injection builds a new loader with its own
        // caches.
        val builder = ImageLoaderBuilder(applicationContext)
        // The caches are handed over as factories rather than as built instances.
        builder.memoryCacheLazy = LazyValue { createMemoryCache(applicationContext) }
        builder.diskCacheLazy = LazyValue { createDiskCache(applicationContext) }
        val transitionFactory = FadeTransitionFactory(100)
        // Only the transition differs. Every other default is copied positionally, so the argument
        // order must follow the constructor.
        val defaults = builder.requestDefaults as ImageRequestDefaults
        builder.requestDefaults = ImageRequestDefaults(
            defaults.interceptorDispatcher,
            defaults.fetcherDispatcher,
            defaults.decoderDispatcher,
            defaults.transformationDispatcher,
            transitionFactory,
            defaults.precision,
            defaults.bitmapConfig,
            defaults.allowHardware,
            defaults.allowRgb565,
            defaults.placeholder,
            defaults.error,
            defaults.fallback,
            defaults.memoryCachePolicy,
            defaults.diskCachePolicy,
            defaults.networkCachePolicy,
        )
        // Fields are passed by position, so keep this order in step with the LoaderOptions
        // constructor.
        val options = builder.loaderOptions as LoaderOptions
        // 세 번째 옵션(캐시 헤더 준수)만 끄고 나머지는 유지
        builder.loaderOptions = LoaderOptions(
            options.addLastModifiedToFileCacheKey,
            options.networkObserverEnabled,
            false,
            options.bitmapFactoryMaxParallelism,
            options.exifOrientationPolicy,
        )
        return builder.build()
    }

}
