package com.quavenia.steprize.ui.dashboard

import com.quavenia.steprize.core.model.AdManager

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point that exposes the singleton [AdManager].
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AdManagerEntryPoint {
    /**
     * Resolved from SingletonComponent, the application-level Hilt component.
     */
    fun adManager(): AdManager
}
