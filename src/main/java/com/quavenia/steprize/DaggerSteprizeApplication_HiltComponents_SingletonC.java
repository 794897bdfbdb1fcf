/*
 * Builds the app's dependency graph as a tree of Hilt components. The singleton component is the
 * root; below it sit activity-retained, activity, fragment, view, view-model and service
 * components. Each component is made by a builder that requires one seed object and passes
 * references to all of its ancestors down the tree. Objects come from SwitchingProvider classes,
 * where an integer id selects a switch case that calls a constructor or module factory and pulls
 * its dependencies from the singleton's provider fields. Most singleton bindings are wrapped in
 * DoubleCheck, so the first get() builds the object and later calls return it, while DAO and
 * view-model providers build anew on each call. Activities, the service and the application
 * receive their fields through inject methods, view models are reached through class-keyed maps,
 * and the DataSync worker through a name-keyed factory map.
 */
package com.quavenia.steprize;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.work.WorkerParameters;

import com.quavenia.steprize.ads.AdManagerImpl;
import com.quavenia.steprize.ads.AdMobProvider;
import com.quavenia.steprize.ads.YandexAdsProvider;
import com.quavenia.steprize.auth.AuthCallbackActivity;
import com.quavenia.steprize.auth.AuthCallbackActivity_MembersInjector;
import com.quavenia.steprize.billing.BillingManager;
import com.quavenia.steprize.core.common.DataSyncManager;
import com.quavenia.steprize.core.common.PreferenceManager;
import com.quavenia.steprize.core.common.StepSyncManager;
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard;
import com.quavenia.steprize.core.database.SteprizeDatabase;
import com.quavenia.steprize.core.database.dao.DailyLogDao;
import com.quavenia.steprize.core.database.dao.LeaderboardDao;
import com.quavenia.steprize.core.database.dao.PendingMutationDao;
import com.quavenia.steprize.core.database.dao.ProfileDao;
import com.quavenia.steprize.core.database.dao.QuestDao;
import com.quavenia.steprize.core.database.dao.ShoeDao;
import com.quavenia.steprize.core.database.dao.TransactionDao;
import com.quavenia.steprize.core.database.dao.UserGiftBoxDao;
import com.quavenia.steprize.core.database.dao.UserInventoryDao;
import com.quavenia.steprize.core.database.dao.WheelRewardDao;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvideDailyLogDaoFactory;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvideDatabaseFactory;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvideLeaderboardDaoFactory;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvidePendingMutationDaoFactory;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvideProfileDaoFactory;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvideQuestDaoFactory;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvideShoeDaoFactory;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvideTransactionDaoFactory;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvideUserGiftBoxDaoFactory;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvideUserInventoryDaoFactory;
import com.quavenia.steprize.core.database.di.DatabaseModule_ProvideWheelRewardDaoFactory;
import com.quavenia.steprize.core.health.engine.HealthEngine;
import com.quavenia.steprize.core.health.sensor.StepSensorManager;
import com.quavenia.steprize.core.health.sensor.StepSensorManagerImpl;
import com.quavenia.steprize.core.model.AdManager;
import com.quavenia.steprize.core.model.AdProvider;
import com.quavenia.steprize.core.model.BillingHandler;
import com.quavenia.steprize.core.model.repository.ActivityRepository;
import com.quavenia.steprize.core.model.repository.ChatRepository;
import com.quavenia.steprize.core.model.repository.ProfileRepository;
import com.quavenia.steprize.core.model.repository.RedemptionRepository;
import com.quavenia.steprize.core.model.repository.ShoeRepository;
import com.quavenia.steprize.core.model.repository.StepRepository;
import com.quavenia.steprize.core.model.repository.SupportRepository;
import com.quavenia.steprize.core.network.BtcPriceService;
import com.quavenia.steprize.core.network.UpdateChecker;
import com.quavenia.steprize.core.network.WeatherService;
import com.quavenia.steprize.core.network.di.NetworkModule_ProvideSupabaseClientFactory;
import com.quavenia.steprize.core.network.mutation.MutationProcessor;
import com.quavenia.steprize.core.network.mutation.SequenceGenerator;
import com.quavenia.steprize.core.network.repository.ActivityRepositoryImpl;
import com.quavenia.steprize.core.network.repository.ProfileRepositoryImpl;
import com.quavenia.steprize.core.network.repository.ShoeRepositoryImpl;
import com.quavenia.steprize.core.network.repository.StepRepositoryImpl;
import com.quavenia.steprize.core.network.repository.SupabaseChatRepository;
import com.quavenia.steprize.core.network.repository.SupabaseRedemptionRepository;
import com.quavenia.steprize.core.network.repository.SupabaseSupportRepository;
import com.quavenia.steprize.di.CoilModule_ProvideImageLoaderFactory;
import com.quavenia.steprize.feature.auth.AuthRepository;
import com.quavenia.steprize.feature.auth.AuthViewModel;
import com.quavenia.steprize.feature.auth.AuthViewModel_HiltModules;
import com.quavenia.steprize.feature.auth.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.feature.auth.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.feature.chat.ChatViewModel;
import com.quavenia.steprize.feature.chat.ChatViewModel_HiltModules;
import com.quavenia.steprize.feature.chat.ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.feature.chat.ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.feature.inventory.InventoryViewModel;
import com.quavenia.steprize.feature.inventory.InventoryViewModel_HiltModules;
import com.quavenia.steprize.feature.inventory.InventoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.feature.inventory.InventoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.feature.inventory.RedemptionViewModel;
import com.quavenia.steprize.feature.inventory.RedemptionViewModel_HiltModules;
import com.quavenia.steprize.feature.inventory.RedemptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.feature.inventory.RedemptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.feature.marketplace.MarketplaceViewModel;
import com.quavenia.steprize.feature.marketplace.MarketplaceViewModel_HiltModules;
import com.quavenia.steprize.feature.marketplace.MarketplaceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.feature.marketplace.MarketplaceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.feature.marketplace.leaderboard.LeaderboardViewModel;
import com.quavenia.steprize.feature.marketplace.leaderboard.LeaderboardViewModel_HiltModules;
import com.quavenia.steprize.feature.marketplace.leaderboard.LeaderboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.feature.marketplace.leaderboard.LeaderboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.feature.support.SupportViewModel;
import com.quavenia.steprize.feature.support.SupportViewModel_HiltModules;
import com.quavenia.steprize.feature.support.SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.feature.support.SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.service.StepTrackingService;
import com.quavenia.steprize.service.StepTrackingService_MembersInjector;
import com.quavenia.steprize.sync.WorkManagerSyncManager;
import com.quavenia.steprize.ui.admin.AdminDashboardViewModel;
import com.quavenia.steprize.ui.admin.AdminDashboardViewModel_HiltModules;
import com.quavenia.steprize.ui.admin.AdminDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.ui.admin.AdminDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel;
import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel_HiltModules;
import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.ui.games.GamesViewModel;
import com.quavenia.steprize.ui.games.GamesViewModel_HiltModules;
import com.quavenia.steprize.ui.games.GamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.ui.games.GamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.ui.games.GiftBoxViewModel;
import com.quavenia.steprize.ui.games.GiftBoxViewModel_HiltModules;
import com.quavenia.steprize.ui.games.GiftBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.ui.games.GiftBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.ui.notifications.NotificationsViewModel;
import com.quavenia.steprize.ui.notifications.NotificationsViewModel_HiltModules;
import com.quavenia.steprize.ui.notifications.NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.ui.notifications.NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.ui.profile.AdminPanelViewModel;
import com.quavenia.steprize.ui.profile.AdminPanelViewModel_HiltModules;
import com.quavenia.steprize.ui.profile.AdminPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.ui.profile.AdminPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.ui.profile.ProfileViewModel;
import com.quavenia.steprize.ui.profile.ProfileViewModel_HiltModules;
import com.quavenia.steprize.ui.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.ui.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.ui.quests.QuestsViewModel;
import com.quavenia.steprize.ui.quests.QuestsViewModel_HiltModules;
import com.quavenia.steprize.ui.quests.QuestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.ui.quests.QuestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.ui.referral.ReferralViewModel;
import com.quavenia.steprize.ui.referral.ReferralViewModel_HiltModules;
import com.quavenia.steprize.ui.referral.ReferralViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quavenia.steprize.ui.referral.ReferralViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quavenia.steprize.worker.DataSyncWorker;
import com.quavenia.steprize.worker.DataSyncWorker_AssistedFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Map;
import java.util.Set;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import coil.ImageLoader;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import io.github.jan.supabase.SupabaseClient;
import com.google.common.collect.ImmutableSet;

/**
 * Outer holder for builder() and the nested component and builder types. Its private constructor
 * means no instance of this outer class is ever made, so it only serves as a namespace for them.
 */
public final class DaggerSteprizeApplication_HiltComponents_SingletonC {
  private DaggerSteprizeApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder with no module set yet, so a Builder left half-filled
   * elsewhere does not carry over.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the root component needs. Every provideContext call in SingletonCImpl
   * reads the application Context from this module, which is why build() will not proceed without
   * it.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Returns this so calls can be chained. A null argument fails at this setter, so build() only
     * ever sees an unset field, never a null one.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      applicationContextModule.getClass(); // null check
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    /**
     * Throws IllegalStateException if the module was never set. Otherwise it constructs the root.
     * That constructor only assigns provider fields, so no binding is created at this point.
     */
    public SteprizeApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Returned by SingletonCImpl.retainedComponentBuilder(). The singleton reference is fixed at
   * construction. The SavedStateHandleHolder must be supplied before build(), which fails if it is
   * missing.
   */
  public static final class ActivityRetainedCBuilder implements SteprizeApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      savedStateHandleHolder.getClass(); // null check
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public SteprizeApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder(). It carries both ancestors, so the
   * ActivityCImpl it builds can create view-model, fragment and view builders that share the same
   * singleton and retained instances.
   */
  public static final class ActivityCBuilder implements SteprizeApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      activity.getClass(); // null check
      this.activity = activity;
      return this;
    }

    @Override
    public SteprizeApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Made only by ActivityCImpl.fragmentComponentBuilder(). The three ancestor references are fixed
   * when the builder is created, and the Fragment is the only value the caller supplies
   * afterwards; build() requires it.
   */
  public static final class FragmentCBuilder implements SteprizeApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      fragment.getClass(); // null check
      this.fragment = fragment;
      return this;
    }

    @Override
    public SteprizeApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * One level below FragmentCBuilder and created only by
   * FragmentCImpl.viewWithFragmentComponentBuilder(), so it carries four ancestor references. The
   * View is the only value the caller supplies.
   */
  public static final class ViewWithFragmentCBuilder implements SteprizeApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      view.getClass(); // null check
      this.view = view;
      return this;
    }

    @Override
    public SteprizeApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component attached directly to an activity with no fragment parent, so unlike
   * ViewWithFragmentCBuilder it holds no FragmentCImpl.
   */
  public static final class ViewCBuilder implements SteprizeApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      view.getClass(); // null check
      this.view = view;
      return this;
    }

    @Override
    public SteprizeApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs two seeds, a SavedStateHandle and a ViewModelLifecycle. Its parents are the singleton
   * and retained components but no activity, so view-model bindings cannot reach anything
   * activity-scoped.
   */
  public static final class ViewModelCBuilder implements SteprizeApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      handle.getClass(); // null check
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      viewModelLifecycle.getClass(); // null check
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    /**
     * Both requirement checks run before construction, handle first. A missing lifecycle fails
     * even when the handle was set, and the error names whichever seed is absent.
     */
    @Override
    public SteprizeApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Hangs directly off the singleton. A service has no activity ancestors, so only singletonCImpl
   * is forwarded to ServiceCImpl.
   */
  public static final class ServiceCBuilder implements SteprizeApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      service.getClass(); // null check
      this.service = service;
      return this;
    }

    @Override
    public SteprizeApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds references to all four ancestors and declares no bindings or inject methods of its own.
   */
  public static final class ViewWithFragmentCImpl extends SteprizeApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It adds no bindings, forwards view-model factory lookups to its
   * activity and hands itself down as parent to view components.
   */
  public static final class FragmentCImpl extends SteprizeApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so a fragment's view models are created from the same key set and
     * through a ViewModelCBuilder tied to the same retained component as the activity's own.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder with this fragment component as the nearest parent.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * View component for views owned directly by an activity. It stores its three ancestors and
   * declares no bindings.
   */
  public static final class ViewCImpl extends SteprizeApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It supplies the view-model key set and factory, creates fragment, view
   * and view-model builders, and fills MainActivity's and AuthCallbackActivity's fields from
   * singleton providers.
   */
  public static final class ActivityCImpl extends SteprizeApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new factory-factory on every call from a freshly built key map and a new
     * ViewModelCBuilder. The key map tells it which view-model classes Hilt handles; the builder
     * makes a ViewModelCImpl for each view model it creates.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Wraps the string-keyed map in LazyClassKeyMap. Lookups by Class then match entries stored
     * under class-name strings without loading every view-model class up front.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      ImmutableMap<String, Boolean> keys = keySetMapOfClassOfAndBooleanBuilder();
      return LazyClassKeyMap.of(keys);
    }

    /**
     * Sixteen entries, one per view model. Each key is a class-name string and each value is the
     * Boolean from that view model's KeyModule.provide(). The expected size of 16 matches the
     * count, and buildOrThrow throws IllegalArgumentException if two keys are equal. Adding a view
     * model means adding a line here, a line in ViewModelCImpl's provider map and a new switch
     * case.
     */
    public ImmutableMap<String, Boolean> keySetMapOfClassOfAndBooleanBuilder() {
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(16);
      builder.put(AdminDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdminDashboardViewModel_HiltModules.KeyModule.provide());
      builder.put(AdminPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AdminPanelViewModel_HiltModules.KeyModule.provide());
      builder.put(AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthViewModel_HiltModules.KeyModule.provide());
      builder.put(ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatViewModel_HiltModules.KeyModule.provide());
      builder.put(GamesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GamesViewModel_HiltModules.KeyModule.provide());
      builder.put(GiftBoxViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GiftBoxViewModel_HiltModules.KeyModule.provide());
      builder.put(InventoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InventoryViewModel_HiltModules.KeyModule.provide());
      builder.put(LeaderboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LeaderboardViewModel_HiltModules.KeyModule.provide());
      builder.put(MarketplaceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MarketplaceViewModel_HiltModules.KeyModule.provide());
      builder.put(NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationsViewModel_HiltModules.KeyModule.provide());
      builder.put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide());
      builder.put(QuestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuestsViewModel_HiltModules.KeyModule.provide());
      builder.put(RedemptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RedemptionViewModel_HiltModules.KeyModule.provide());
      builder.put(ReferralViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReferralViewModel_HiltModules.KeyModule.provide());
      builder.put(StepsDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StepsDashboardViewModel_HiltModules.KeyModule.provide());
      builder.put(SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SupportViewModel_HiltModules.KeyModule.provide());
      return builder.buildOrThrow();
    }

    /**
     * Returns a new builder on each call, bound to this activity's retained component. View models
     * therefore get the retained parent, not this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component down, so fragments built from it share its singleton and
     * retained ancestors.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Like the fragment builder, a fresh builder per call, carrying this activity as parent.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Forwards to the private helper, which returns the instance; this override discards that
     * return value.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectAuthCallbackActivity(AuthCallbackActivity authCallbackActivity) {
      injectAuthCallbackActivity2(authCallbackActivity);
    }

    /**
     * Sets a single field, the Supabase client from its DoubleCheck provider. This activity
     * therefore holds the same client instance as the other consumers in this graph.
     */
    private AuthCallbackActivity injectAuthCallbackActivity2(AuthCallbackActivity instance) {
      AuthCallbackActivity_MembersInjector.injectSupabaseClient(instance, (SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());
      return instance;
    }

    /**
     * Injects the client first, then the WorkManagerSyncManager. Both come from DoubleCheck
     * singletons, and the sync manager is the same object that StepTrackingService receives as its
     * DataSyncManager.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectSupabaseClient(instance, (SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());
      MainActivity_MembersInjector.injectWorkManagerSyncManager(instance, (WorkManagerSyncManager) singletonCImpl.workManagerSyncManagerProvider.get());
      return instance;
    }
  }

  /**
   * View-model component. Its sixteen provider fields are filled in initialize and exposed through
   * getHiltViewModelMap. None of them is scoped, so each get() constructs a new view model, whose
   * dependencies come from the singleton component.
   */
  public static final class ViewModelCImpl extends SteprizeApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields are raw-typed. get() yields Object, the map exposes them as
     * javax.inject.Provider<ViewModel>, and the concrete class created is fixed only by each
     * SwitchingProvider's id.
     */
    Provider adminDashboardViewModelProvider;

    Provider adminPanelViewModelProvider;

    Provider authViewModelProvider;

    Provider chatViewModelProvider;

    Provider gamesViewModelProvider;

    Provider giftBoxViewModelProvider;

    Provider inventoryViewModelProvider;

    Provider leaderboardViewModelProvider;

    Provider marketplaceViewModelProvider;

    Provider notificationsViewModelProvider;

    Provider profileViewModelProvider;

    Provider questsViewModelProvider;

    Provider redemptionViewModelProvider;

    Provider referralViewModelProvider;

    Provider stepsDashboardViewModelProvider;

    Provider supportViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each integer given to a SwitchingProvider is the switch case it will run, so ids 0 to 15
     * here must line up with the cases in SwitchingProvider.get(). An id with no case reaches the
     * default branch and throws AssertionError on the first get(), not here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.adminDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.adminPanelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.gamesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.giftBoxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.inventoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.leaderboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.marketplaceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.questsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.redemptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.referralViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.stepsDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
    }

    /**
     * Like the key map, rebuilt on each call and wrapped in LazyClassKeyMap. The values are the
     * provider objects held in the fields, so repeated calls return maps that share those
     * providers.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      ImmutableMap<String, javax.inject.Provider<ViewModel>> providers = hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder();
      return LazyClassKeyMap.of(providers);
    }

    /**
     * Keys come from the BindsModule name holders, while the activity's key map uses the KeyModule
     * holders. Both list the same sixteen view models in the same order, and buildOrThrow rejects
     * duplicate keys.
     */
    public ImmutableMap<String, javax.inject.Provider<ViewModel>> hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder() {
      ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(16);
      builder.put(AdminDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, adminDashboardViewModelProvider);
      builder.put(AdminPanelViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, adminPanelViewModelProvider);
      builder.put(AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, authViewModelProvider);
      builder.put(ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chatViewModelProvider);
      builder.put(GamesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, gamesViewModelProvider);
      builder.put(GiftBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, giftBoxViewModelProvider);
      builder.put(InventoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inventoryViewModelProvider);
      builder.put(LeaderboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, leaderboardViewModelProvider);
      builder.put(MarketplaceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, marketplaceViewModelProvider);
      builder.put(NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, notificationsViewModelProvider);
      builder.put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileViewModelProvider);
      builder.put(QuestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, questsViewModelProvider);
      builder.put(RedemptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, redemptionViewModelProvider);
      builder.put(ReferralViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, referralViewModelProvider);
      builder.put(StepsDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, stepsDashboardViewModelProvider);
      builder.put(SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, supportViewModelProvider);
      return builder.buildOrThrow();
    }

    /**
     * Returns an empty immutable map: none of the sixteen view models is built through an assisted
     * factory in this component.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Dispatches on id to a constructor call. Several view models wrap singleton providers in
     * DoubleCheck.lazy, so the client or a repository is built only when the view model first
     * calls get() on the Lazy, not when the view model itself is created.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.quavenia.steprize.ui.admin.AdminDashboardViewModel 
          // Reads the pending-mutation DAO through the unscoped accessor, which asks the shared
          // database for it. This case also takes the MutationProcessor singleton, which gets its
          // own DAO from the same accessor.
          return (T) new AdminDashboardViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SupportRepository) singletonCImpl.bindSupportRepositoryProvider.get(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider), singletonCImpl.pendingMutationDao(), (MutationProcessor) singletonCImpl.mutationProcessorProvider.get());

          case 1: // com.quavenia.steprize.ui.profile.AdminPanelViewModel 
          return (T) new AdminPanelViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider));

          case 2: // com.quavenia.steprize.feature.auth.AuthViewModel 
          // Three of the five arguments are Lazy wrappers. Creating AuthViewModel builds only the
          // Context and PreferenceManager. The client, AuthRepository and ProfileRepositoryImpl,
          // and with it the database, wait until the view model first uses them.
          return (T) new AuthViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DoubleCheck.lazy(singletonCImpl.authRepositoryProvider), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider), DoubleCheck.lazy(singletonCImpl.bindProfileRepositoryProvider));

          case 3: // com.quavenia.steprize.feature.chat.ChatViewModel 
          // Takes the client eagerly through get(). Creating this view model therefore builds the
          // client and, through id 0, PreferenceManager if neither exists yet.
          return (T) new ChatViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ChatRepository) singletonCImpl.bindChatRepositoryProvider.get(), (SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());

          case 4: // com.quavenia.steprize.ui.games.GamesViewModel 
          // Both repositories are fetched eagerly. ActivityRepositoryImpl's case itself calls
          // bindProfileRepositoryProvider.get(), but the DoubleCheck wrapper makes both reads
          // yield one ProfileRepositoryImpl.
          return (T) new GamesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ActivityRepository) singletonCImpl.bindActivityRepositoryProvider.get(), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider));

          case 5: // com.quavenia.steprize.ui.games.GiftBoxViewModel 
          // userGiftBoxDao() calls provideDatabaseProvider.get(), so creating this view model
          // forces the database binding to be built even though its client is lazy. The
          // BillingManager is fetched eagerly here and cast to BillingHandler.
          return (T) new GiftBoxViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), singletonCImpl.userGiftBoxDao(), (SupportRepository) singletonCImpl.bindSupportRepositoryProvider.get(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider), (BillingHandler) singletonCImpl.billingManagerProvider.get());

          case 6: // com.quavenia.steprize.feature.inventory.InventoryViewModel 
          // Context is the last argument here, unlike most cases where it comes first. The order
          // is positional and must match InventoryViewModel's constructor.
          return (T) new InventoryViewModel((ShoeRepository) singletonCImpl.bindShoeRepositoryProvider.get(), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), (SupportRepository) singletonCImpl.bindSupportRepositoryProvider.get(), singletonCImpl.userGiftBoxDao(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider), (AdManager) singletonCImpl.adManagerImplProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.quavenia.steprize.feature.marketplace.leaderboard.LeaderboardViewModel 
          return (T) new LeaderboardViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider));

          case 8: // com.quavenia.steprize.feature.marketplace.MarketplaceViewModel 
          // Every dependency is fetched eagerly. This includes AdManagerImpl, whose case builds
          // both ad providers, and BillingManager, whose case builds ProfileRepositoryImpl and so
          // the database. A first Marketplace visit can therefore construct a large part of the
          // graph.
          return (T) new MarketplaceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ShoeRepository) singletonCImpl.bindShoeRepositoryProvider.get(), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), (SupportRepository) singletonCImpl.bindSupportRepositoryProvider.get(), (SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get(), (AdManager) singletonCImpl.adManagerImplProvider.get(), (BillingHandler) singletonCImpl.billingManagerProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get());

          case 9: // com.quavenia.steprize.ui.notifications.NotificationsViewModel 
          // Like RedemptionViewModel, built without a Context; the client is its only argument.
          return (T) new NotificationsViewModel((SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());

          case 10: // com.quavenia.steprize.ui.profile.ProfileViewModel 
          // The UpdateChecker passed here is the same singleton StepsDashboardViewModel receives,
          // so both screens see one checker.
          return (T) new ProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), (UpdateChecker) singletonCImpl.updateCheckerProvider.get(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider));

          case 11: // com.quavenia.steprize.ui.quests.QuestsViewModel 
          // Same eager repository pair as GamesViewModel, with the client kept lazy.
          return (T) new QuestsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ActivityRepository) singletonCImpl.bindActivityRepositoryProvider.get(), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider));

          case 12: // com.quavenia.steprize.feature.inventory.RedemptionViewModel 
          // Receives only the RedemptionRepository interface. The DoubleCheck-wrapped bind
          // provider behind it holds a single SupabaseRedemptionRepository for the whole app.
          return (T) new RedemptionViewModel((RedemptionRepository) singletonCImpl.bindRedemptionRepositoryProvider.get());

          case 13: // com.quavenia.steprize.ui.referral.ReferralViewModel 
          // PreferenceManager is eager and already built whenever the client has been built, since
          // id 0 depends on it.
          return (T) new ReferralViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider));

          case 14: // com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel 
          // StepsDashboardViewModel is the widest view model, with twelve arguments. The billing
          // manager is passed as DoubleCheck.lazy(provider) here. GiftBoxViewModel and MarketplaceViewModel
          // instead receive it from get(), cast to BillingHandler.
          return (T) new StepsDashboardViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), (ShoeRepository) singletonCImpl.bindShoeRepositoryProvider.get(), (StepRepository) singletonCImpl.stepRepositoryImplProvider.get(), DoubleCheck.lazy(singletonCImpl.provideSupabaseClientProvider), DoubleCheck.lazy(singletonCImpl.billingManagerProvider), (StepSyncManager) singletonCImpl.stepSyncManagerProvider.get(), (UpdateChecker) singletonCImpl.updateCheckerProvider.get(), (WeatherService) singletonCImpl.weatherServiceProvider.get(), (BtcPriceService) singletonCImpl.btcPriceServiceProvider.get(), (SessionExpiryGuard) singletonCImpl.sessionExpiryGuardProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get());

          case 15: // com.quavenia.steprize.feature.support.SupportViewModel 
          // Both repository and client are eager. The repository's own case also reads the client,
          // which is the same cached instance.
          return (T) new SupportViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SupportRepository) singletonCImpl.bindSupportRepositoryProvider.get(), (SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());

          // Reached only when a provider was built with an id outside 0 to 15; the id becomes the
          // AssertionError's message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component shared by an activity and its view models across activity recreation. It owns one
   * ActivityRetainedLifecycle, created on first request and cached by DoubleCheck, and it is the
   * parent given to activity and view-model components.
   */
  public static final class ActivityRetainedCImpl extends SteprizeApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The DoubleCheck wrapper makes every getActivityRetainedLifecycle() call on this component
      // return the same object, so anything registered on it sees one lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; each activity instance under this retained component gets its own
      // ActivityCImpl.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only one retained binding exists, so id 0 is the only case that returns a value.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. Its one job is filling StepTrackingService's fields from singleton
   * providers.
   */
  public static final class ServiceCImpl extends SteprizeApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectStepTrackingService(StepTrackingService stepTrackingService) {
      injectStepTrackingService2(stepTrackingService);
    }

    /**
     * Sets seven fields in this order. Each provider is a DoubleCheck singleton, so the service
     * shares its repository, client, sync and health objects with view models and workers.
     * healthEngineProvider.get() builds StepSensorManagerImpl through id 29 if it is not cached
     * yet. The DataSyncManager comes from the WorkManagerSyncManager provider, cast to the
     * interface.
     */
    private StepTrackingService injectStepTrackingService2(StepTrackingService instance) {
      StepTrackingService_MembersInjector.injectProfileRepository(instance, (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get());
      StepTrackingService_MembersInjector.injectShoeRepository(instance, (ShoeRepository) singletonCImpl.bindShoeRepositoryProvider.get());
      StepTrackingService_MembersInjector.injectSupabaseClient(instance, (SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());
      StepTrackingService_MembersInjector.injectStepSyncManager(instance, (StepSyncManager) singletonCImpl.stepSyncManagerProvider.get());
      StepTrackingService_MembersInjector.injectStepRepository(instance, (StepRepository) singletonCImpl.stepRepositoryImplProvider.get());
      StepTrackingService_MembersInjector.injectHealthEngine(instance, (HealthEngine) singletonCImpl.healthEngineProvider.get());
      StepTrackingService_MembersInjector.injectDataSyncManager(instance, (DataSyncManager) singletonCImpl.workManagerSyncManagerProvider.get());
      return instance;
    }
  }

  /**
   * Root component holding one provider field per application binding. The constructor fills them
   * in two passes without building anything. Objects come into being only when a get(), an inject
   * method or an accessor asks for them.
   */
  public static final class SingletonCImpl extends SteprizeApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every singleton provider field is raw-typed, so each read casts to the needed type. A
     * mismatched cast shows up as a ClassCastException at the first get(), not at compile time.
     */
    Provider preferenceManagerProvider;

    Provider provideSupabaseClientProvider;

    Provider provideDatabaseProvider;

    Provider provideShoeDaoProvider;

    Provider provideQuestDaoProvider;

    Provider provideWheelRewardDaoProvider;

    /**
     * Unscoped: a direct get() would build a new ProfileRepositoryImpl each time. The field is
     * read only as the delegate of bindProfileRepositoryProvider, which caches one instance.
     */
    Provider profileRepositoryImplProvider;

    Provider bindProfileRepositoryProvider;

    Provider billingManagerProvider;

    Provider provideImageLoaderProvider;

    Provider workManagerSyncManagerProvider;

    Provider sequenceGeneratorProvider;

    Provider mutationProcessorProvider;

    Provider sessionExpiryGuardProvider;

    Provider adMobProvider;

    Provider yandexAdsProvider;

    Provider adManagerImplProvider;

    Provider supabaseSupportRepositoryProvider;

    Provider bindSupportRepositoryProvider;

    Provider authRepositoryProvider;

    Provider supabaseChatRepositoryProvider;

    Provider bindChatRepositoryProvider;

    Provider activityRepositoryImplProvider;

    Provider bindActivityRepositoryProvider;

    Provider shoeRepositoryImplProvider;

    Provider bindShoeRepositoryProvider;

    Provider updateCheckerProvider;

    Provider supabaseRedemptionRepositoryProvider;

    Provider bindRedemptionRepositoryProvider;

    Provider stepRepositoryImplProvider;

    Provider stepSyncManagerProvider;

    Provider weatherServiceProvider;

    Provider btcPriceServiceProvider;

    Provider stepSensorManagerImplProvider;

    Provider healthEngineProvider;

    Provider dataSyncWorker_AssistedFactoryProvider;

    /**
     * initialize and initialize2 together assign every provider field; neither calls get().
     * Splitting the work across two methods does not change the result, but both must finish
     * before the component is handed out.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // PreferenceManager is assigned before the client's provider. Because SwitchingProvider does
      // its work only inside get(), the assignment order matters only in that both fields must be
      // set before the client is first requested.
      this.preferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceManager>(singletonCImpl, 1));
      this.provideSupabaseClientProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseClient>(singletonCImpl, 0));
      // Starts without a delegate. The three DAO providers below read the database through this
      // field, and the database's own factory (id 4) receives those DAO providers, so the database
      // binding refers back to itself and needs this placeholder.
      this.provideDatabaseProvider = new DelegateFactory();
      // The shoe, quest and wheel-reward DAO providers are unscoped, so each get() asks the
      // database for the DAO again. They are kept as fields because id 4 hands them to the
      // database factory; the other DAOs are reached through accessor methods.
      this.provideShoeDaoProvider = new SwitchingProvider<>(singletonCImpl, 5);
      this.provideQuestDaoProvider = new SwitchingProvider<>(singletonCImpl, 6);
      this.provideWheelRewardDaoProvider = new SwitchingProvider<>(singletonCImpl, 7);
      // The database is wrapped in DoubleCheck. The first get() through the placeholder builds it
      // once, and every DAO lookup afterwards reads from that one instance.
      Provider databaseDelegate = DoubleCheck.provider(new SwitchingProvider<SteprizeDatabase>(singletonCImpl, 4));
      // the delegate of the database provider may only be set once
      // Nothing may call provideDatabaseProvider.get() before this assignment. Every DAO accessor
      // below depends on it, and so do ids 3, 5–7, 9, 10, 20, 21 and 24. Calls to get() are
      // deferred until after construction, so the placeholder is filled by the time any of them
      // runs.
      DelegateFactory.setDelegate(provideDatabaseProvider, databaseDelegate);
      this.profileRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 3);
      // The bind pattern recurs below: an unscoped implementation provider wrapped in DoubleCheck,
      // so every consumer that asks for the interface shares one implementation object.
      this.bindProfileRepositoryProvider = DoubleCheck.provider(profileRepositoryImplProvider);
      // BillingManager depends on ProfileRepository and the client. Its first get() therefore
      // builds both, and building ProfileRepositoryImpl performs seven DAO lookups on the
      // database.
      this.billingManagerProvider = DoubleCheck.provider(new SwitchingProvider<BillingManager>(singletonCImpl, 2));
      this.provideImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 12));
      this.workManagerSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<WorkManagerSyncManager>(singletonCImpl, 8));
      this.sequenceGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<SequenceGenerator>(singletonCImpl, 9));
      this.mutationProcessorProvider = DoubleCheck.provider(new SwitchingProvider<MutationProcessor>(singletonCImpl, 10));
      this.sessionExpiryGuardProvider = DoubleCheck.provider(new SwitchingProvider<SessionExpiryGuard>(singletonCImpl, 11));
      // The two ad providers are assigned before AdManagerImpl's provider, though id 14 reads them
      // only when it runs. All three are DoubleCheck singletons, so the single AdManagerImpl
      // always wraps the same two provider instances.
      this.adMobProvider = DoubleCheck.provider(new SwitchingProvider<AdMobProvider>(singletonCImpl, 15));
      this.yandexAdsProvider = DoubleCheck.provider(new SwitchingProvider<YandexAdsProvider>(singletonCImpl, 16));
      this.adManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<AdManagerImpl>(singletonCImpl, 14));
      this.supabaseSupportRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 17);
      this.bindSupportRepositoryProvider = DoubleCheck.provider(supabaseSupportRepositoryProvider);
      // AuthRepository is scoped directly, without a bind wrapper, and consumers take it by its
      // concrete type.
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 18));
      this.supabaseChatRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 19);
      this.bindChatRepositoryProvider = DoubleCheck.provider(supabaseChatRepositoryProvider);
      this.activityRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 20);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Continues the first pass. It wraps the unscoped id 20 provider assigned at the end of
      // initialize, so that field must already be set when this runs.
      this.bindActivityRepositoryProvider = DoubleCheck.provider(activityRepositoryImplProvider);
      this.shoeRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.bindShoeRepositoryProvider = DoubleCheck.provider(shoeRepositoryImplProvider);
      this.updateCheckerProvider = DoubleCheck.provider(new SwitchingProvider<UpdateChecker>(singletonCImpl, 22));
      this.supabaseRedemptionRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 23);
      this.bindRedemptionRepositoryProvider = DoubleCheck.provider(supabaseRedemptionRepositoryProvider);
      // Scoped on the implementation type, but readers cast the result to StepRepository. Both
      // StepsDashboardViewModel and StepTrackingService get this one instance.
      this.stepRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<StepRepositoryImpl>(singletonCImpl, 24));
      this.stepSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<StepSyncManager>(singletonCImpl, 25));
      this.weatherServiceProvider = DoubleCheck.provider(new SwitchingProvider<WeatherService>(singletonCImpl, 26));
      this.btcPriceServiceProvider = DoubleCheck.provider(new SwitchingProvider<BtcPriceService>(singletonCImpl, 27));
      // HealthEngine (id 28) takes the sensor manager (id 29). The field order here does not
      // matter, since neither provider runs until HealthEngine is first requested, by
      // StepTrackingService's injection in the code here.
      this.stepSensorManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<StepSensorManagerImpl>(singletonCImpl, 29));
      this.healthEngineProvider = DoubleCheck.provider(new SwitchingProvider<HealthEngine>(singletonCImpl, 28));
      // Id 13 produces the assisted factory that creates DataSyncWorker instances; it is assigned
      // last in the second pass.
      Provider dataSyncWorkerFactoryProvider = new SwitchingProvider<DataSyncWorker_AssistedFactory>(singletonCImpl, 13);
      // Unlike the other singleton providers, id 13 is not passed to DoubleCheck.provider; it is
      // wrapped in a SingleCheck instead.
      this.dataSyncWorker_AssistedFactoryProvider = SingleCheck.provider(dataSyncWorkerFactoryProvider);
    }

    /**
     * Injects the application's image loader and worker factory. This is the step that makes
     * DataSyncWorker creatable through the worker factory.
     */
    @Override
    public void injectSteprizeApplication(SteprizeApplication steprizeApplication) {
      injectSteprizeApplication2(steprizeApplication);
    }

    /**
     * Returns an empty set: this component contributes no value to that multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each call returns a new builder bound to this singleton, so every retained component shares
     * the one application graph.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Accessors for callers outside the component tree. Each one returns the cached singleton and
     * builds it on first use. adManager() returns the AdManagerImpl instance under its interface
     * type.
     */
    @Override
    public BillingManager billingManager() {
      return (BillingManager) billingManagerProvider.get();
    }

    @Override
    public AdManager adManager() {
      return (AdManager) adManagerImplProvider.get();
    }

    @Override
    public SupabaseClient supabaseClient() {
      return (SupabaseClient) provideSupabaseClientProvider.get();
    }

    /**
     * The DAO accessors are unscoped. Each call passes the cached database to the module's factory
     * method and returns its result, so repeated calls ask the database again rather than caching
     * a DAO here. The first such call anywhere builds the database through the placeholder.
     */
    public UserInventoryDao userInventoryDao() {
      return DatabaseModule_ProvideUserInventoryDaoFactory.provideUserInventoryDao((SteprizeDatabase) provideDatabaseProvider.get());
    }

    public ProfileDao profileDao() {
      return DatabaseModule_ProvideProfileDaoFactory.provideProfileDao((SteprizeDatabase) provideDatabaseProvider.get());
    }

    public TransactionDao transactionDao() {
      return DatabaseModule_ProvideTransactionDaoFactory.provideTransactionDao((SteprizeDatabase) provideDatabaseProvider.get());
    }

    public UserGiftBoxDao userGiftBoxDao() {
      return DatabaseModule_ProvideUserGiftBoxDaoFactory.provideUserGiftBoxDao((SteprizeDatabase) provideDatabaseProvider.get());
    }

    public DailyLogDao dailyLogDao() {
      return DatabaseModule_ProvideDailyLogDaoFactory.provideDailyLogDao((SteprizeDatabase) provideDatabaseProvider.get());
    }

    public LeaderboardDao leaderboardDao() {
      return DatabaseModule_ProvideLeaderboardDaoFactory.provideLeaderboardDao((SteprizeDatabase) provideDatabaseProvider.get());
    }

    public PendingMutationDao pendingMutationDao() {
      return DatabaseModule_ProvidePendingMutationDaoFactory.providePendingMutationDao((SteprizeDatabase) provideDatabaseProvider.get());
    }

    /**
     * The image loader comes from a DoubleCheck singleton. The worker factory is built fresh by
     * hiltWorkerFactory() at this point, and the order of the two injections carries no
     * dependency.
     */
    private SteprizeApplication injectSteprizeApplication2(SteprizeApplication instance) {
      SteprizeApplication_MembersInjector.injectImageLoader(instance, (ImageLoader) provideImageLoaderProvider.get());
      SteprizeApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * A new HiltWorkerFactory is built on every call, wrapping a freshly built worker map. DataSyncWorker is its
     * only entry.
     */
    public HiltWorkerFactory hiltWorkerFactory() {
      // Each call builds the one-entry map anew. The provider inside it is the same SingleCheck
      // field every time, so factories built on separate calls still share one
      // DataSyncWorker_AssistedFactory once it has been created.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * A one-entry map keyed by DataSyncWorker's fully qualified class name. HiltWorkerFactory
     * matches the worker class name WorkManager passes in against these keys, so moving or
     * renaming DataSyncWorker requires changing this string. The raw cast lets the SingleCheck
     * provider fit the wildcard-typed value.
     */
    public Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.quavenia.steprize.worker.DataSyncWorker", (javax.inject.Provider) dataSyncWorker_AssistedFactoryProvider);
    }

    /**
     * One class covers every application-level binding, with the id choosing the case. Fields
     * typed Provider hold these providers, so callers cast the result of get().
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 29 each select one binding. Most callers reach these cases through a
        // DoubleCheck wrapper, so for those ids the case body runs once per component. Ids 5 to 7
        // run on every get().
        switch (id) {
          case 0: // Supabase client 
          // The client factory reads PreferenceManager, so the first client request also builds
          // PreferenceManager. Most repositories and many view models go through this one client.
          return (T) NetworkModule_ProvideSupabaseClientFactory.provideSupabaseClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get());

          case 1: // com.quavenia.steprize.core.common.PreferenceManager 
          return (T) new PreferenceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.quavenia.steprize.billing.BillingManager 
          // ProfileRepository is fetched before the client in argument order. On a first request
          // this builds ProfileRepositoryImpl, which itself reads the client, so the client
          // already exists by the time the second argument is evaluated.
          return (T) new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), (SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());

          case 3: // com.quavenia.steprize.core.network.repository.ProfileRepositoryImpl 
          // Thirteen arguments: seven DAOs from the accessors, each calling
          // provideDatabaseProvider.get(), plus six singletons. Traced from an empty graph:
          // profileDao() is evaluated first and builds the database through id 4, and the other
          // six DAO calls reuse it. SequenceGenerator (id 9) makes its own pendingMutationDao()
          // call on the same database.
          return (T) new ProfileRepositoryImpl(singletonCImpl.profileDao(), singletonCImpl.transactionDao(), singletonCImpl.userInventoryDao(), singletonCImpl.userGiftBoxDao(), singletonCImpl.dailyLogDao(), singletonCImpl.leaderboardDao(), (DataSyncManager) singletonCImpl.workManagerSyncManagerProvider.get(), (SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get(), singletonCImpl.pendingMutationDao(), (SequenceGenerator) singletonCImpl.sequenceGeneratorProvider.get(), (MutationProcessor) singletonCImpl.mutationProcessorProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get(), (SessionExpiryGuard) singletonCImpl.sessionExpiryGuardProvider.get());

          case 4: // com.quavenia.steprize.core.database.SteprizeDatabase 
          // The DAO providers are passed as Provider objects, not as DAOs. A get() on one of them
          // during this call would route through the placeholder back into this same binding
          // before it has a value, so any DAO reads inside the database factory have to wait until
          // it has returned.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideShoeDaoProvider, singletonCImpl.provideQuestDaoProvider, singletonCImpl.provideWheelRewardDaoProvider);

          case 5: // com.quavenia.steprize.core.database.dao.ShoeDao 
          // Reads the database through the placeholder field, never through the inner DoubleCheck.
          // The three DAO cases therefore work whether or not the database has been built yet.
          return (T) DatabaseModule_ProvideShoeDaoFactory.provideShoeDao((SteprizeDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 6: // com.quavenia.steprize.core.database.dao.QuestDao 
          return (T) DatabaseModule_ProvideQuestDaoFactory.provideQuestDao((SteprizeDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 7: // com.quavenia.steprize.core.database.dao.WheelRewardDao 
          return (T) DatabaseModule_ProvideWheelRewardDaoFactory.provideWheelRewardDao((SteprizeDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 8: // com.quavenia.steprize.sync.WorkManagerSyncManager 
          // Needs only the Context, so this sync manager can be built without the client or the
          // database. It serves as WorkManagerSyncManager for MainActivity and as DataSyncManager
          // for the repositories and the service.
          return (T) new WorkManagerSyncManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.quavenia.steprize.core.network.mutation.SequenceGenerator 
          // SequenceGenerator and MutationProcessor (id 10) each call pendingMutationDao()
          // separately, and both calls read the one cached database.
          return (T) new SequenceGenerator(singletonCImpl.pendingMutationDao());

          case 10: // com.quavenia.steprize.core.network.mutation.MutationProcessor 
          return (T) new MutationProcessor((SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get(), singletonCImpl.pendingMutationDao());

          case 11: // com.quavenia.steprize.core.common.guard.SessionExpiryGuard 
          // Depends only on PreferenceManager. Profile, activity and shoe repositories and
          // StepsDashboardViewModel share this one guard.
          return (T) new SessionExpiryGuard((PreferenceManager) singletonCImpl.preferenceManagerProvider.get());

          case 12: // image loader 
          // Built from the Context alone by the Coil module's factory. The application receives it
          // at injection time, and no other consumer reads it here.
          return (T) CoilModule_ProvideImageLoaderFactory.provideImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.quavenia.steprize.worker.DataSyncWorker_AssistedFactory 
          // Returns an anonymous assisted factory. It looks up its three singletons on every
          // create() call rather than when the factory is made, so building the factory in
          // hiltWorkerFactory() does not build the client or the repository.
          return (T) new DataSyncWorker_AssistedFactory() {
            @Override
            public DataSyncWorker create(Context context, WorkerParameters params) {
              // The cast types here must match the DataSyncWorker constructor. The providers are
              // typed Provider, so a field wired to the wrong id would fail only when a worker is
              // created.
              return new DataSyncWorker(context, params, (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), (SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get());
            }
          };

          case 14: // com.quavenia.steprize.ads.AdManagerImpl 
          // The two ad providers are passed by position and both are typed AdProvider, so swapping
          // the AdMob and Yandex arguments would still compile but change which provider fills
          // which constructor parameter.
          return (T) new AdManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AdProvider) singletonCImpl.adMobProvider.get(), (AdProvider) singletonCImpl.yandexAdsProvider.get());

          case 15: // com.quavenia.steprize.ads.AdMobProvider 
          // No-argument constructors. Each ad provider is built once, by its DoubleCheck, when
          // AdManagerImpl is first created.
          return (T) new AdMobProvider();

          case 16: // com.quavenia.steprize.ads.YandexAdsProvider 
          return (T) new YandexAdsProvider();

          case 17: // com.quavenia.steprize.core.network.repository.SupabaseSupportRepository 
          // The support, chat and redemption repositories take only the client. Consumers reach
          // them through their bind wrappers, while AuthRepository (id 18) is read directly.
          return (T) new SupabaseSupportRepository((SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());

          case 18: // com.quavenia.steprize.feature.auth.AuthRepository 
          return (T) new AuthRepository((SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());

          case 19: // com.quavenia.steprize.core.network.repository.SupabaseChatRepository 
          return (T) new SupabaseChatRepository((SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());

          case 20: // com.quavenia.steprize.core.network.repository.ActivityRepositoryImpl 
          // Nine arguments: three DAO accessors, the quest and wheel-reward DAO providers, and
          // four singletons. Because it needs ProfileRepository, building it also builds
          // ProfileRepositoryImpl if that does not exist yet.
          return (T) new ActivityRepositoryImpl((SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get(), singletonCImpl.profileDao(), singletonCImpl.transactionDao(), (QuestDao) singletonCImpl.provideQuestDaoProvider.get(), singletonCImpl.userInventoryDao(), (WheelRewardDao) singletonCImpl.provideWheelRewardDaoProvider.get(), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), (DataSyncManager) singletonCImpl.workManagerSyncManagerProvider.get(), (SessionExpiryGuard) singletonCImpl.sessionExpiryGuardProvider.get());

          case 21: // com.quavenia.steprize.core.network.repository.ShoeRepositoryImpl 
          // Eleven arguments. The shoe DAO comes through the unscoped provider field; outside the
          // database factory, this case is its only reader. SequenceGenerator here is the same
          // instance ProfileRepositoryImpl holds.
          return (T) new ShoeRepositoryImpl((ShoeDao) singletonCImpl.provideShoeDaoProvider.get(), singletonCImpl.userInventoryDao(), singletonCImpl.profileDao(), singletonCImpl.transactionDao(), (ProfileRepository) singletonCImpl.bindProfileRepositoryProvider.get(), (DataSyncManager) singletonCImpl.workManagerSyncManagerProvider.get(), (SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get(), (PreferenceManager) singletonCImpl.preferenceManagerProvider.get(), (SessionExpiryGuard) singletonCImpl.sessionExpiryGuardProvider.get(), singletonCImpl.pendingMutationDao(), (SequenceGenerator) singletonCImpl.sequenceGeneratorProvider.get());

          case 22: // com.quavenia.steprize.core.network.UpdateChecker 
          // Context only. ProfileViewModel and StepsDashboardViewModel share this one checker.
          return (T) new UpdateChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.quavenia.steprize.core.network.repository.SupabaseRedemptionRepository 
          return (T) new SupabaseRedemptionRepository((SupabaseClient) singletonCImpl.provideSupabaseClientProvider.get());

          case 24: // com.quavenia.steprize.core.network.repository.StepRepositoryImpl 
          // Needs the daily-log DAO, which builds the database if absent, and the sync manager
          // under its DataSyncManager type.
          return (T) new StepRepositoryImpl(singletonCImpl.dailyLogDao(), (DataSyncManager) singletonCImpl.workManagerSyncManagerProvider.get());

          case 25: // com.quavenia.steprize.core.common.StepSyncManager 
          // StepSyncManager and WeatherService need just the Context, BtcPriceService nothing.
          // Each is a DoubleCheck singleton read by StepsDashboardViewModel, and StepSyncManager
          // also by the service.
          return (T) new StepSyncManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // com.quavenia.steprize.core.network.WeatherService 
          return (T) new WeatherService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // com.quavenia.steprize.core.network.BtcPriceService 
          return (T) new BtcPriceService();

          case 28: // com.quavenia.steprize.core.health.engine.HealthEngine 
          // Receives the sensor manager implementation cast to its StepSensorManager interface, so
          // HealthEngine never sees the concrete type.
          return (T) new HealthEngine((StepSensorManager) singletonCImpl.stepSensorManagerImplProvider.get());

          case 29: // com.quavenia.steprize.core.health.sensor.StepSensorManagerImpl 
          return (T) new StepSensorManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // An id outside 0 to 29 fails here, with the id as the message. A new binding needs a
          // new case and a new id, not reuse of an existing number.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
