/*
 * Builds each dependency of the app on demand by switching on the integer id given at
 * construction, then casts the built object to T. Many bindings come in pairs or triples: one case
 * constructs a repository from a DAO provider, another returns it through a component binding, and
 * others take a DAO from the AppDatabase held by databaseProvider, so case 5 sits under most
 * storage bindings. Cases 1, 9 and 11 return SwitchingFactory objects that hold this provider and
 * a second index. The provider holds only the component and the id, and reads all shared objects
 * through appComponent; an id outside 0 to 51 throws AssertionError.
 */
package app.di

import androidx.room.Room
import androidx.work.WorkManager
import app.analytics3.AnalyticsSetupDefault
import app.broker3.AnalyticsSetup
import app.broker3.BrokerSessionManager
import app.broker3.DialogMessageBus
import app.broker3.VersionGate
import app.config.MinimalVersionConfig
import app.data.dao.BrokerDao
import app.data.dao.BrokerDao2
import app.data.dao.ConfigDao
import app.data.dao.DaoSet
import app.data.dao.SceneActionDao
import app.data.dao.WidgetDao
import app.data.dao.WidgetDao2
import app.data.dao.WidgetDao3
import app.data.dao.WidgetGroupDao
import app.data.dao.WidgetRelationsLoader
import app.data.migration.Migrations
import app.donate.DonationBillingManager
import app.mqtt.NetworkStateMonitor
import app.mqtt.ServiceHolder
import app.scene.SceneInteractor
import app.screen.ScreenInjector
import app.storage.BrokerRepository
import app.storage.ConnectionRepository
import app.storage.GroupOfWidgetRepository
import app.storage.NotificationRepository
import app.storage.PreferencesStore
import app.storage.SceneActionRepository
import app.storage.SceneRepository
import app.storage.SettingsRepository
import app.storage.SubscriptionRepository
import app.storage.UpdatePreferences
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.storage.WidgetRepository
import app.threading.PrimaryExecutor
import app.threading.SecondaryExecutor
import app.widget.data.ActionStore
import app.widget.data.ConditionStore
import app.widget.data.EventStore
import app.widget.data.NotificationConditionDao
import app.widget.data.SoundStore
import app.widgets.WidgetDataResolver
import app.widgets.WidgetInteractor
import com.solderen.mqttclient.data.db.AppDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import timber.log.Timber

/**
 * The [Provider] of a binding.
 */
class SwitchingProvider<T>(
  val appComponent: DaggerAppComponent,
  /**
   * This is used to "switch" on the id and get the scoped or unscoped instance of the binding.
   */
  val id: Int
) : Provider<T> {
  /** The same component, under the name that AssistedWorkerFactory reads. */
  @JvmField val singletonComponent: DaggerAppComponent = appComponent

  /**
   * The final cast to T cannot be checked at runtime because T is erased, so a provider whose id
   * does not match its declared type fails with ClassCastException only where the caller uses the
   * value.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    val instance: Any = when (id) {
      0 -> {
        val screenAnalytics = appComponent.screenAnalytics()
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
        // checkNotNullFromProvides throws NullPointerException if the built value is null, so a
        // missing binding fails here instead of later; most cases below wrap their result the same
        // way.
        Preconditions.checkNotNullFromProvides(AnalyticsSetup(context, screenAnalytics))
      }

      // Passes this provider and a second index to SwitchingFactory; cases 9 and 11 do the same
      // with indexes 1 and 2.
      1 -> SwitchingFactory(this, 0)

      // Returns the repository through the component's binding, while case 3 constructs it; if the
      // binding yields another type, the cast throws ClassCastException.
      2 -> Preconditions.checkNotNullFromProvides(appComponent.widgetDataRepoBinding.get() as WidgetDataRepository)

      3 -> WidgetDataRepository(appComponent.widgetDao2Provider.get() as WidgetDao2)

      4 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).widgetGroupDao())

      5 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
        // Reuses the open database, otherwise builds it with the callback and all migrations
        val database = synchronized(context) {
          var current = AppDatabase.instance
          // A stored instance that has been closed is treated like a missing one and replaced by a
          // fresh build.
          if (current == null || !current.isOpen) {
            Timber.i("createDatabase 'mqtt_client.db' version=46")
            val builder = Room.databaseBuilder(context, AppDatabase::class.java, "mqtt_client.db")
            val callback = Migrations.callback
            builder.addCallback(callback)
            // Room needs a migration path from the schema version on disk to the current one,
            // otherwise opening the database fails, so every step from the first migration onward
            // must stay registered here.
            builder.addMigrations(
              Migrations.firstMigration, Migrations.secondMigration, Migrations.thirdMigration,
              Migrations.fourthMigration, Migrations.fifthMigration, Migrations.sixthMigration,
              Migrations.seventhMigration, Migrations.eighthMigration, Migrations.ninthMigration,
              Migrations.tenthMigration, Migrations.eleventhMigration, Migrations.twelfthMigration,
              Migrations.thirteenthMigration, Migrations.fourteenthMigration, Migrations.fifteenthMigration
            )
            // build() only configures the database; Room opens the file on first access, which is
            // when the callback and any needed migrations run.
            current = builder.build()
          }
          // Written back even when the instance was reused, so later callers and the next check
          // see the same object.
          AppDatabase.instance = current
          current
        }
        Preconditions.checkNotNullFromProvides(database)
      }

      6 -> Preconditions.checkNotNullFromProvides(appComponent.settingsRepoBinding.get() as SettingsRepository)

      // SettingsRepository gets the WidgetDao3 from its provider, the shared preferences and the
      // Application from the context module.
      7 -> SettingsRepository(appComponent.widgetDao3Provider.get() as WidgetDao3, appComponent.sharedPreferences(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule))

      8 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).settingsDao())

      9 -> SwitchingFactory(this, 1)

      10 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
        // WorkManager.getInstance throws IllegalStateException if WorkManager has not been
        // initialized and no on-demand configuration is available.
        val workManager = WorkManager.getInstance(context)
        Preconditions.checkNotNullFromProvides(workManager)
      }

      11 -> SwitchingFactory(this, 2)

      12 -> Preconditions.checkNotNullFromProvides(appComponent.widgetPropertyRepoBinding.get() as WidgetPropertyRepository)

      13 -> WidgetPropertyRepository(appComponent.widgetDaoProvider.get() as WidgetDao)

      14 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).dataOfWidgetDao())

      15 -> Preconditions.checkNotNullFromProvides(appComponent.brokerRepoBinding.get() as BrokerRepository)

      16 -> BrokerRepository(appComponent.brokerDaoProvider.get() as BrokerDao)

      17 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).widgetPropertyDao())

      // Each time this case runs, it wraps the application context in a new ServiceHolder, and
      // also passes the same context directly, next to four repositories and the network monitor
      // taken from providers.
      18 -> BrokerSessionManager(appComponent.brokerRepoProvider.get() as BrokerRepository, appComponent.connectionRepoProvider.get() as ConnectionRepository, appComponent.settingsRepoProvider.get() as SettingsRepository, ServiceHolder(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)), appComponent.networkStateMonitorProvider.get() as NetworkStateMonitor, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule))

      19 -> Preconditions.checkNotNullFromProvides(appComponent.connectionRepoBinding.get() as ConnectionRepository)

      // ConnectionRepository reads both a broker DAO and a widget DAO, so it depends on cases that
      // in turn draw on the database.
      20 -> ConnectionRepository(appComponent.brokerDao2Provider.get() as BrokerDao2, appComponent.widgetDao2Provider.get() as WidgetDao2)

      21 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).arrangementOrderDao())

      22 -> Preconditions.checkNotNullFromProvides(NetworkStateMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)))

      23 -> Preconditions.checkNotNullFromProvides(appComponent.widgetRepoBinding.get() as WidgetRepository)

      24 -> WidgetRepository(appComponent.widgetRelationsLoaderProvider.get() as WidgetRelationsLoader)

      25 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).brokerDao())

      26 -> Preconditions.checkNotNullFromProvides(appComponent.subscriptionRepoBinding.get() as SubscriptionRepository)

      27 -> SubscriptionRepository(appComponent.configDaoProvider.get() as ConfigDao)

      28 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).subDao())

      29 -> Preconditions.checkNotNullFromProvides(appComponent.notificationRepoBinding.get() as NotificationRepository)

      // NotificationRepository is assembled from the notification condition DAO and the condition,
      // action, event and sound stores, each taken from its own provider.
      30 -> NotificationRepository(appComponent.notificationConditionDaoProvider.get() as NotificationConditionDao, appComponent.conditionStoreProvider.get() as ConditionStore, appComponent.actionStoreProvider.get() as ActionStore, appComponent.eventStoreProvider.get() as EventStore, appComponent.soundStoreProvider.get() as SoundStore)

      31 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).notificationByFiltrDao())

      32 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).notificationByEventDao())

      33 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).sceneActionDao())

      34 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).notificationBySoundDao())

      35 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).notificationByBlinkDao())

      36 -> Preconditions.checkNotNullFromProvides(AnalyticsSetupDefault())

      37 -> Preconditions.checkNotNullFromProvides(DonationBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.screenAnalytics()))

      38 -> SceneRepository(appComponent.widgetGroupDaoProvider.get() as WidgetGroupDao)

      39 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).sceneDao())

      40 -> Preconditions.checkNotNullFromProvides(appComponent.sceneActionRepoBinding.get() as SceneActionRepository)

      41 -> SceneActionRepository(appComponent.sceneActionDaoProvider.get() as SceneActionDao)

      42 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).notificationByActionDao())

      // This case creates a new DialogMessageBus every time it runs; ScreenInjector in case 49
      // receives one through dialogMessageBusProvider.
      43 -> DialogMessageBus()

      44 -> Preconditions.checkNotNullFromProvides(appComponent.groupOfWidgetRepoBinding.get() as GroupOfWidgetRepository)

      45 -> GroupOfWidgetRepository(appComponent.daoSetProvider.get() as DaoSet)

      46 -> Preconditions.checkNotNullFromProvides((appComponent.databaseProvider.get() as AppDatabase).stateOfConnectDao())

      47 -> PreferencesStore(appComponent.sharedPreferences())

      48 -> {
        val minimalVersionConfig = MinimalVersionConfig()
        // The remote value is read once, when this case runs, so values fetched later do not reach
        // this VersionGate.
        minimalVersionConfig.minimalVersion = FirebaseRemoteConfig.getInstance().getString("minimal_version")
        val preferences = appComponent.sharedPreferences()
        val updatePreferences = Preconditions.checkNotNullFromProvides(UpdatePreferences(preferences))
        // getSkippedVersion is passed as a bound method reference, so VersionGate reads the
        // skipped version from preferences each time it calls it, not once at construction.
        Preconditions.checkNotNullFromProvides(VersionGate(minimalVersionConfig, updatePreferences::getSkippedVersion))
      }

      49 -> {
        // The component is asked separately for each dependency, so sceneRepository() is called
        // four times and brokerSessionManagerProvider twice here; whether these calls return the
        // same objects depends on the component's scoping.
        val sceneRepository = appComponent.sceneRepository()
        val brokerSessionManager = appComponent.brokerSessionManagerProvider.get() as BrokerSessionManager
        val widgetDataRepository = appComponent.widgetDataRepoProvider.get() as WidgetDataRepository
        // reconnect is bound to this brokerSessionManager instance, so SceneInteractor triggers
        // reconnection without holding the manager itself.
        val sceneInteractor = SceneInteractor(sceneRepository, brokerSessionManager::reconnect, widgetDataRepository)
        val groupOfWidgetRepository = appComponent.groupOfWidgetRepoProvider.get() as GroupOfWidgetRepository
        val settingsRepository = appComponent.settingsRepoProvider.get() as SettingsRepository
        val dialogMessageBus = appComponent.dialogMessageBusProvider.get() as DialogMessageBus
        val sceneRepositoryForList = appComponent.sceneRepository()
        val screenAnalytics = appComponent.screenAnalytics()
        val sceneRepositoryForRemoval = appComponent.sceneRepository()
        val widgetPropertyRepository = appComponent.widgetPropertyRepoProvider.get() as WidgetPropertyRepository
        val sceneRepositoryForWidgets = appComponent.sceneRepository()
        val brokerSessionManagerForWidgets = appComponent.brokerSessionManagerProvider.get() as BrokerSessionManager
        val widgetDataRepositoryForResolver = appComponent.widgetDataRepoProvider.get() as WidgetDataRepository
        val subscriptionRepository = appComponent.subscriptionRepoProvider.get() as SubscriptionRepository
        val widgetPropertyRepositoryForResolver = appComponent.widgetPropertyRepoProvider.get() as WidgetPropertyRepository
        // WidgetDataResolver combines widget data, subscriptions and widget properties, and
        // WidgetInteractor then uses it together with its own property repository, scene
        // repository and session manager.
        val widgetDataResolver = WidgetDataResolver(widgetDataRepositoryForResolver, subscriptionRepository, widgetPropertyRepositoryForResolver)
        val widgetInteractor = WidgetInteractor(widgetPropertyRepository, sceneRepositoryForWidgets, brokerSessionManagerForWidgets, widgetDataResolver)
        val resources = appComponent.resources()
        // Group listing, scene listing and scene removal are passed as bound method references, so
        // ScreenInjector calls the repositories only when it needs them; the last argument is a
        // lambda that does nothing.
        Preconditions.checkNotNullFromProvides(
          ScreenInjector(
            sceneInteractor,
            groupOfWidgetRepository::getGroups,
            settingsRepository,
            dialogMessageBus,
            sceneRepositoryForList::getScenes,
            screenAnalytics,
            sceneRepositoryForRemoval::removeScene,
            widgetInteractor,
            resources,
            {}
          )
        )
      }

      // Cases 50 and 51 build a new executor object each time they run.
      50 -> Preconditions.checkNotNullFromProvides(PrimaryExecutor())

      51 -> Preconditions.checkNotNullFromProvides(SecondaryExecutor())

      else -> throw AssertionError(id)
    }
    return instance as T
  }
}
