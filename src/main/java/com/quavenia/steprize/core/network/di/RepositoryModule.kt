/*
 * Tells Hilt which concrete class to inject for each repository interface in the model layer, with
 * every binding scoped to the application-wide singleton component.
 */
package com.quavenia.steprize.core.network.di

import com.quavenia.steprize.core.model.repository.ActivityRepository
import com.quavenia.steprize.core.model.repository.ChatRepository
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.model.repository.RedemptionRepository
import com.quavenia.steprize.core.model.repository.ShoeRepository
import com.quavenia.steprize.core.model.repository.StepRepository
import com.quavenia.steprize.core.model.repository.SupportRepository
import com.quavenia.steprize.core.model.repository.TransactionRepository
import com.quavenia.steprize.core.network.repository.ActivityRepositoryImpl
import com.quavenia.steprize.core.network.repository.ProfileRepositoryImpl
import com.quavenia.steprize.core.network.repository.ShoeRepositoryImpl
import com.quavenia.steprize.core.network.repository.StepRepositoryImpl
import com.quavenia.steprize.core.network.repository.SupabaseChatRepository
import com.quavenia.steprize.core.network.repository.SupabaseRedemptionRepository
import com.quavenia.steprize.core.network.repository.SupabaseSupportRepository
import com.quavenia.steprize.core.network.repository.TransactionRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * Each implementation class must itself be constructible by Hilt; only the parameter type
     * matters, not its name.
     */
    @Binds
    @Singleton
    abstract fun bindStepRepository(impl: StepRepositoryImpl): StepRepository

    @Binds
    @Singleton
    abstract fun bindProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository

    @Binds
    @Singleton
    abstract fun bindShoeRepository(impl: ShoeRepositoryImpl): ShoeRepository

    @Binds
    @Singleton
    abstract fun bindActivityRepository(activityRepositoryImpl: ActivityRepositoryImpl): ActivityRepository

    @Binds
    @Singleton
    abstract fun bindTransactionRepository(impl: TransactionRepositoryImpl): TransactionRepository

    /**
     * Binding the same interface twice in this component is a compile-time duplicate-binding
     * error, so swapping an implementation means editing the existing method.
     */
    @Binds
    @Singleton
    abstract fun bindRedemptionRepository(impl: SupabaseRedemptionRepository): RedemptionRepository

    @Binds
    @Singleton
    abstract fun bindSupportRepository(impl: SupabaseSupportRepository): SupportRepository

    @Binds
    @Singleton
    abstract fun bindChatRepository(impl: SupabaseChatRepository): ChatRepository
}
