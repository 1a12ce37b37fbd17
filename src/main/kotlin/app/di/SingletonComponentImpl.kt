/*
 * Holds the app's singleton object graph for Hilt. Construction runs initialize, which fills one
 * provider field per binding. Each field is a SwitchingProvider made with this component and a
 * numeric id, and all but the three worker providers are wrapped in DoubleCheck, so the first
 * get() builds the object and later gets reuse it. Several names lead to one provider object
 * (typealiases, alias fields and typed getters), so they share that cached instance. A few objects
 * are made per call by plain methods instead, and the companion assembles two use cases from the
 * cached repositories.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import app.analytics2.ScreenAnalytics
import app.donate.DonationBillingManager
import app.broker3.BrokerSessionManager
import app.common.DeeplinkFactory
import app.storage.BrokerRepository
import app.storage.ConnectionRepository
import app.storage.GroupOfWidgetRepository
import app.storage.NotificationRepository
import app.storage.SceneRepository
import app.storage.SettingsRepository
import app.broker2.BrokerClientController
import app.storage.SubscriptionRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.storage.WidgetRepository
import com.solderen.mqttclient.data.db.AppDatabase
import app.widget.notification.ExecutionConditionsQuery
import app.widget2.StartToSubsFlowUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.solderen.mqttclient.AppComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/** DaggerAppComponent, as SwitchingProvider calls the singleton component. */
typealias DaggerAppComponent = SingletonComponentImpl

/** The assisted worker factory, as SwitchingProvider calls it. */
typealias SwitchingFactory = AssistedWorkerFactory

/**
 * The Hilt singleton component, completed by hand in the form of the generated code beside it: each
 * binding is a SwitchingProvider id (scoped bindings memoized with DoubleCheck), reached under the
 * names that the generated classes, the injectors and App read.
 */
class SingletonComponentImpl(@JvmField val applicationContextModule: ApplicationContextModule) : AppComponent() {
    /**
     * The same module object as the constructor parameter; context() asks it for the application
     * context on every call.
     */
    @JvmField val appModule: ApplicationContextModule = applicationContextModule
    private var initialized = false

    /**
     * Each call wraps a new SwitchingProvider in its own DoubleCheck cache, so a binding stays
     * single only while the returned provider is stored and reused; calling scoped twice for one
     * id gives two caches.
     */
    private fun <T : Any> scoped(id: Int): Provider<T> = DoubleCheck.provider(SwitchingProvider<T>(this, id))

    /**
     * These lateinit fields are all assigned in initialize; reading one earlier throws
     * UninitializedPropertyAccessException, but the init block runs initialize during
     * construction.
     */
    lateinit var analyticsSetupProvider0: Provider<Any>
    /**
     * Nullable and left without DoubleCheck, like starterWorkerProvider and
     * subscriptionWorkerProvider, so this class keeps no instance for them between gets.
     */
    @JvmField var cleanWorkerProvider: Provider<Any>? = null
    lateinit var widgetDataRepoProvider: Provider<Any>
    /**
     * A separate scoped provider from widgetDataRepoProvider, with its own cached instance.
     */
    lateinit var widgetDataRepoBinding: Provider<Any>
    lateinit var widgetDao2Provider: Provider<Any>
    lateinit var databaseProvider: Provider<AppDatabase>
    /** The same bindings under the names that the worker factory reads. */
    lateinit var widgetDataRepositoryProvider: Provider<Any>
    /**
     * Assigned the very object held in settingsRepoProvider, so both names return one cached
     * repository; settingsRepoBinding keeps its own cache.
     */
    lateinit var settingsRepositoryProvider: Provider<Any>
    lateinit var settingsRepoProvider: Provider<Any>
    lateinit var settingsRepoBinding: Provider<Any>
    lateinit var widgetDao3Provider: Provider<Any>
    @JvmField var starterWorkerProvider: Provider<Any>? = null
    lateinit var workManagerProvider: Provider<Any>
    @JvmField var subscriptionWorkerProvider: Provider<Any>? = null
    lateinit var widgetPropertyRepoProvider: Provider<Any>
    lateinit var widgetPropertyRepoBinding: Provider<Any>
    lateinit var widgetDaoProvider: Provider<Any>
    lateinit var brokerRepoProvider: Provider<Any>
    lateinit var brokerRepoBinding: Provider<Any>
    lateinit var brokerDaoProvider: Provider<Any>
    /**
     * mqttClientManagerProvider and inputUtils() read this same provider, so they share one
     * session manager.
     */
    lateinit var brokerSessionManagerProvider: Provider<Any>
    lateinit var connectionRepoProvider: Provider<Any>
    lateinit var connectionRepoBinding: Provider<Any>
    lateinit var brokerDao2Provider: Provider<Any>
    lateinit var networkStateMonitorProvider: Provider<Any>
    lateinit var widgetRepoProvider: Provider<Any>
    lateinit var widgetRepoBinding: Provider<Any>
    lateinit var widgetRelationsLoaderProvider: Provider<Any>
    lateinit var subscriptionRepoProvider: Provider<Any>
    lateinit var subscriptionRepoBinding: Provider<Any>
    lateinit var configDaoProvider: Provider<Any>
    lateinit var notificationRepoProvider: Provider<Any>
    lateinit var notificationRepoBinding: Provider<Any>
    lateinit var notificationConditionDaoProvider: Provider<Any>
    lateinit var conditionStoreProvider: Provider<Any>
    lateinit var actionStoreProvider: Provider<Any>
    lateinit var eventStoreProvider: Provider<Any>
    lateinit var soundStoreProvider: Provider<Any>
    lateinit var analyticsSetupDefaultProvider: Provider<Any>
    /**
     * Typed at the field, so callers get a DonationBillingManager without a cast; the
     * Provider<Any> fields are cast where they are read.
     */
    lateinit var billingClientProvider: Provider<DonationBillingManager>
    lateinit var widgetGroupDaoProvider: Provider<Any>
    lateinit var sceneActionRepoProvider: Provider<Any>
    lateinit var sceneActionRepoBinding: Provider<Any>
    lateinit var sceneActionDaoProvider: Provider<Any>
    lateinit var dialogMessageBusProvider: Provider<Any>
    lateinit var groupOfWidgetRepoProvider: Provider<Any>
    lateinit var groupOfWidgetRepoBinding: Provider<Any>
    lateinit var daoSetProvider: Provider<Any>
    lateinit var preferencesStoreProvider: Provider<Any>
    lateinit var versionGateProvider: Provider<Any>
    lateinit var screenInjectorProvider: Provider<Any>
    lateinit var primaryExecutorProvider: Provider<Any>
    lateinit var secondaryExecutorProvider: Provider<Any>

    /**
     * The property initializers above run first, then this fills the providers, so the component
     * is complete when the constructor returns.
     */
    init {
        initialize()
    }

    /** Builds the bindings once; the activity injector calls it again before it reads them. */
    fun initialize() {
        // A repeat call returns here, so the stored providers, and the instances their DoubleCheck
        // caches hold, are never replaced.
        if (initialized) return
        initialized = true
        analyticsSetupProvider0 = scoped(0)
        // Unscoped: a bare SwitchingProvider, so nothing here memoizes what get() returns.
        cleanWorkerProvider = SwitchingProvider<Any>(this, 1)
        widgetDataRepoProvider = scoped(2)
        // An alias of the provider just built, not a second scoped(2), so both names share one
        // cache.
        widgetDataRepositoryProvider = widgetDataRepoProvider
        widgetDataRepoBinding = scoped(3)
        widgetDao2Provider = scoped(4)
        databaseProvider = scoped(5)
        settingsRepoProvider = scoped(6)
        settingsRepositoryProvider = settingsRepoProvider
        settingsRepoBinding = scoped(7)
        widgetDao3Provider = scoped(8)
        starterWorkerProvider = SwitchingProvider<Any>(this, 9)
        workManagerProvider = scoped(10)
        subscriptionWorkerProvider = SwitchingProvider<Any>(this, 11)
        widgetPropertyRepoProvider = scoped(12)
        widgetPropertyRepoBinding = scoped(13)
        widgetDaoProvider = scoped(14)
        brokerRepoProvider = scoped(15)
        brokerRepoBinding = scoped(16)
        brokerDaoProvider = scoped(17)
        brokerSessionManagerProvider = scoped(18)
        connectionRepoProvider = scoped(19)
        connectionRepoBinding = scoped(20)
        brokerDao2Provider = scoped(21)
        networkStateMonitorProvider = scoped(22)
        widgetRepoProvider = scoped(23)
        widgetRepoBinding = scoped(24)
        widgetRelationsLoaderProvider = scoped(25)
        subscriptionRepoProvider = scoped(26)
        subscriptionRepoBinding = scoped(27)
        configDaoProvider = scoped(28)
        notificationRepoProvider = scoped(29)
        notificationRepoBinding = scoped(30)
        notificationConditionDaoProvider = scoped(31)
        conditionStoreProvider = scoped(32)
        actionStoreProvider = scoped(33)
        eventStoreProvider = scoped(34)
        soundStoreProvider = scoped(35)
        analyticsSetupDefaultProvider = scoped(36)
        billingClientProvider = scoped(37)
        // Id 38 has no field; sceneRepository() asks a fresh SwitchingProvider with that id on
        // each call.
        widgetGroupDaoProvider = scoped(39)
        sceneActionRepoProvider = scoped(40)
        sceneActionRepoBinding = scoped(41)
        sceneActionDaoProvider = scoped(42)
        dialogMessageBusProvider = scoped(43)
        groupOfWidgetRepoProvider = scoped(44)
        groupOfWidgetRepoBinding = scoped(45)
        daoSetProvider = scoped(46)
        preferencesStoreProvider = scoped(47)
        versionGateProvider = scoped(48)
        screenInjectorProvider = scoped(49)
        primaryExecutorProvider = scoped(50)
        secondaryExecutorProvider = scoped(51)
    }

    // The same bindings under the names that App, the view-model factory and the worker factory read.
    override fun getAnalyticsSetupProvider(): Provider<Any> = analyticsSetupProvider0
    /**
     * These getters re-type the stored providers without wrapping them; the generic cast is
     * erased, so a wrong type shows up only as a ClassCastException where the caller uses the
     * value.
     */
    val widgetPropertyDataRepositoryProvider get() = typed<WidgetDataRepository>(widgetDataRepoProvider)
    val mqttClientManagerProvider get() = typed<BrokerSessionManager>(brokerSessionManagerProvider)
    val provideBrokerRepositoryProvider get() = typed<BrokerRepository>(brokerRepoProvider)
    val provideConnectionsRepositoryProvider get() = typed<ConnectionRepository>(connectionRepoProvider)
    val provideNotificationRepositoryProvider get() = typed<NotificationRepository>(notificationRepoProvider)
    val provideSubscriptionsRepositoryProvider get() = typed<SubscriptionRepository>(subscriptionRepoProvider)
    val provideWidgetPropertyRepositoryProvider get() = typed<WidgetPropertyRepository>(widgetPropertyRepoProvider)
    val provideWidgetRepositoryProvider get() = typed<WidgetRepository>(widgetRepoProvider)
    val groupRepositoryProvider get() = typed<GroupOfWidgetRepository>(groupOfWidgetRepoProvider)

    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(provider: Provider<Any>): Provider<T> = provider as Provider<T>

    /**
     * Nothing is cached; each call goes through the Hilt context factory with appModule.
     */
    fun context(): Context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule)

    /**
     * A new ScreenAnalytics on each call, wrapping the FirebaseAnalytics instance for the
     * application context.
     */
    fun screenAnalytics(): ScreenAnalytics = ScreenAnalytics(FirebaseAnalytics.getInstance(context()))

    /**
     * Looked up from the application context on each call.
     */
    fun sharedPreferences(): SharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context())

    /**
     * No DoubleCheck here: each call builds a new SwitchingProvider for id 38 and calls get()
     * once, so this method caches nothing itself.
     */
    fun sceneRepository(): SceneRepository = SwitchingProvider<SceneRepository>(this, 38).get()

    fun resources(): Resources = context().resources

    /** The one observer that a restore during onboarding refreshes. */
    val themeObserver: theme.ThemeObserver by lazy { theme.ThemeObserver() }

    /** The settings that the view models' MQTT use case reads. */
    fun projectSettings(): SettingsRepository = settingsRepoProvider.get() as SettingsRepository

    /** The broker clients' controller that the broker syncer reads the connection states from. */
    fun inputUtils(): BrokerClientController = BrokerClientController(brokerSessionManagerProvider.get() as BrokerSessionManager)

    /**
     * Each build() returns a new ActivityRetainedComponentImpl over this component; the
     * saved-state holder passed in is ignored, and the builder returns itself.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(this@SingletonComponentImpl)
        }

    /**
     * A new builder object on each call.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentBuilderImpl()

    /**
     * An empty set means no module overrides Hilt's fragment getContext fix flag, so its default
     * applies.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    companion object {
        // Each call makes a new use case, but over the single data repository cached by
        // widgetDataRepoProvider.
        @JvmStatic
        fun createStartToSubsFlowUseCase(component: SingletonComponentImpl): StartToSubsFlowUseCase =
            StartToSubsFlowUseCase(component.widgetDataRepoProvider.get() as WidgetDataRepository)

        // Each call makes a new query from the three cached repositories and a new
        // DeeplinkFactory.
        @JvmStatic
        fun createExecutionConditionsQuery(component: SingletonComponentImpl): ExecutionConditionsQuery =
            ExecutionConditionsQuery(
                component.notificationRepoProvider.get() as NotificationRepository,
                component.widgetPropertyRepoProvider.get() as WidgetPropertyRepository,
                component.widgetDataRepoProvider.get() as WidgetDataRepository,
                DeeplinkFactory(),
            )
    }
}
