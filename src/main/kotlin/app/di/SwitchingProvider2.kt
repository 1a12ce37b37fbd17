/*
 * Builds a view model for a numeric id: get() switches on the id fixed at construction and calls
 * the matching constructor. Repositories, preferences, context and analytics come from the
 * singleton component, while the saved-state handle and the use cases come from the view-model
 * factory. Nothing is cached here, so every get() call constructs a new view model and new wrapper
 * objects around the provider results. The widget editor's exporter and form setup come from
 * extension functions in a companion file, and an id without a case throws AssertionError carrying
 * that id.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import app.broker2.BrokerWidgetStore
import app.broker3.BrokerSessionManager
import app.broker3.DialogMessageBus
import app.context.ContextHolder
import app.runtime.UpsertAdapter
import app.startup.StartViewModel
import app.storage.BrokerRepository
import app.storage.SettingsRepository
import app.storage.WidgetDataRepository
import app.support.TaskHandler
import app.widget.OldDataCleaner
import preferences.BrokerPreferences
import dagger.internal.Provider

/**
 * The view-model providers of the view-model component: the id is the factoryProvider index of
 * ViewModelFactoryImpl, and each view model is built from the singleton graph and the factory's
 * helpers, a new one on every call.
 */
class SwitchingProvider2(
    @JvmField val component: SingletonComponentImpl,
    @JvmField val factory: ViewModelFactoryImpl,
    @JvmField val id: Int,
) : Provider<ViewModel> {
    /**
     * The whole dependency tree is rebuilt on each call, so two calls for the same id give two
     * distinct view models.
     */
    override fun get(): ViewModel {
        // The cases are not in numeric order; only the distinct ids matter, and any id not matched
        // falls to the else branch.
        return when (id) {
            // The notification repository is fetched once and handed to three separate
            // ExecutionConditionsHolder instances, two inside ConditionRepository and one passed
            // directly, so they share the repository but not the holder.
            28 -> (component.provideNotificationRepositoryProvider.get()).let { notifications ->
                notification.edit.EditNotificationViewModel(
                    factory.savedStateHandle,
                    app.event.ConditionRepository(component.context(), app.widget.notification.ExecutionConditionsHolder(notifications, 0),
                        app.widget.notification.ExecutionConditionsHolder(notifications, 0), ContextHolder(component.context())),
                    app.widget.notification.ExecutionConditionsHolder(notifications, 0),
                )
            }
            // The start screen's model takes the widest set of dependencies. The settings provider
            // is read twice, for the view model and inside OldDataCleaner, and the broker provider
            // is read twice, for BrokerWidgetStore and UpsertAdapter.
            20 -> StartViewModel(
                component.dialogMessageBusProvider.get() as DialogMessageBus,
                component.context(),
                SingletonComponentImpl.createStartToSubsFlowUseCase(component),
                component.brokerSessionManagerProvider.get() as BrokerSessionManager,
                component.settingsRepoProvider.get() as SettingsRepository,
                component.screenAnalytics(),
                TaskHandler(component.context(), component.databaseProvider.get()),
                BrokerWidgetStore(component.brokerRepoProvider.get() as BrokerRepository),
                factory.createNotifier(),
                component.sharedPreferences(),
                ViewModelFactoryImpl.createWidgetDataSource(factory),
                OldDataCleaner(component.widgetDataRepoProvider.get() as WidgetDataRepository, component.settingsRepoProvider.get() as SettingsRepository),
                SingletonComponentImpl.createExecutionConditionsQuery(component),
                UpsertAdapter(component.brokerRepoProvider.get() as BrokerRepository, BrokerPreferences()),
                factory.createMqttUseCase(),
                component.workManagerProvider.get() as WorkManager,
                component.billingClientProvider.get(),
                ContextHolder(component.context()),
            )
            // Needs only screen analytics.
            21 -> app.update.MainViewModel(component.screenAnalytics())
            // Gets project settings, analytics and the context, with no factory helpers.
            15 -> settings.BackgroundWorkViewModel(component.projectSettings(), component.screenAnalytics(), component.context())
            // Takes only the project settings.
            3 -> appearance.AppearanceViewModel(component.projectSettings())
            // The same broker repository instance fills both of the first two constructor
            // parameters.
            26 -> (component.brokerRepoProvider.get() as BrokerRepository).let { brokers ->
                app.brokers.BrokerViewModel(brokers, brokers, component.screenAnalytics(), component.inputUtils())
            }
            // The group repository is passed whole to WidgetDataDelayer, while GroupListViewModel
            // itself receives only its groupOfWidgetDao.
            11 -> component.groupRepositoryProvider.get().let { groups ->
                val settings = app.sync.MainSettingsLink(component.projectSettings())
                // One MainSettingsLink instance is passed in two parameter positions, so both see
                // the same link over the project settings.
                app.group2.GroupListViewModel(groups.groupOfWidgetDao, settings, app.widget.WidgetDataDelayer(groups), component.screenAnalytics(), settings)
            }
            // createSubscriptionUseCase is called separately for each of three parameters, and
            // Navigator is constructed here instead of being read from the graph.
            12 -> app.group.GroupViewModel(
                factory.savedStateHandle,
                ViewModelFactoryImpl.createSubscriptionUseCase(factory),
                ViewModelFactoryImpl.createSubscriptionUseCase(factory),
                app.navigation.Navigator(),
                ViewModelFactoryImpl.createSubscriptionUseCase(factory),
                component.screenAnalytics(),
                component.dialogMessageBusProvider.get() as DialogMessageBus,
                component.context(),
            )
            // WidgetReducer wraps the widget repository and WidgetDataDelayer wraps the group
            // repository; both are built anew per call.
            13 -> app.group2.GroupEditViewModel(
                factory.savedStateHandle,
                ViewModelFactoryImpl.createSubscriptionUseCase(factory),
                app.widget5.WidgetReducer(component.provideWidgetRepositoryProvider.get()),
                app.widget.WidgetDataDelayer(component.groupRepositoryProvider.get()),
                app.ads.AdExpSwitcher(),
            )
            // SceneCreator and ComponentHelper each get the context and the database, while
            // themeObserver is read as a field of the component rather than through a provider.
            1 -> backup.BackupViewModel(
                factory.savedStateHandle,
                component.screenAnalytics(),
                component.projectSettings(),
                app.core.SceneCreator(component.context(), component.databaseProvider.get()),
                app.core.ComponentHelper(component.context(), component.databaseProvider.get()),
                component.themeObserver,
            )
            // DonateExpSwitcher is built fresh here, next to analytics and project settings.
            14 -> app.settings.SettingsViewModel(app.donate.DonateExpSwitcher(), component.screenAnalytics(), component.projectSettings())
            // GroupReducer gathers eight dependencies, including a GroupQuery with the same 0
            // argument as case 0 and the result of sceneUseCase called with the component itself.
            8 -> app.groups.BrokerGroupViewModel(
                factory.savedStateHandle,
                ViewModelFactoryImpl.createSubscriptionUseCase(factory),
                ViewModelFactoryImpl.createBrokerUseCase(factory),
                app.groups.GroupReducer(
                    component.widgetRepoProvider.get() as app.storage.WidgetRepository,
                    component.widgetDataRepoProvider.get() as WidgetDataRepository,
                    component.screenAnalytics(),
                    component.sharedPreferences(),
                    app.sync.GroupQuery(component.groupRepositoryProvider.get(), 0),
                    app.startup.sceneUseCase(component),
                    component.dialogMessageBusProvider.get() as DialogMessageBus,
                    component.context().resources,
                ),
            )
            // One widget-data repository instance is handed to both z7 constructors, alongside the
            // context's resources.
            30 -> (component.widgetDataRepoProvider.get() as WidgetDataRepository).let { log ->
                com.solderen.mqttclient.presentation.screen.terminal.TerminalViewModel(z7.ClearDataArgs(log), component.context().resources, z7.ClearDataRepository(log))
            }
            // The widget-data, subscriptions and widget-property providers are each read more than
            // once. ComponentHelper is built here from three repositories, unlike case 1, where it
            // takes the context and the database.
            31 -> app.publish.PublishViewModel(
                factory.savedStateHandle,
                app.broker2.PublisherClient(component.brokerSessionManagerProvider.get() as BrokerSessionManager, component.widgetDataRepoProvider.get() as WidgetDataRepository),
                component.dialogMessageBusProvider.get() as DialogMessageBus,
                component.provideSubscriptionsRepositoryProvider.get(),
                UpsertAdapter(component.brokerRepoProvider.get() as BrokerRepository, BrokerPreferences()),
                component.context().resources,
                com.google.android.gms.internal.measurement.M1_2(component.provideWidgetPropertyRepositoryProvider.get(), app.core.ComponentHelper(
                    component.widgetDataRepoProvider.get() as WidgetDataRepository, component.provideSubscriptionsRepositoryProvider.get(),
                    component.provideWidgetPropertyRepositoryProvider.get())),
                component.inputUtils(),
            )
            // Takes component.resources() where some other cases read context().resources.
            29 -> app.donate2.DonateViewModel(
                component.dialogMessageBusProvider.get() as DialogMessageBus,
                component.resources(),
                component.billingClientProvider.get(),
                component.screenAnalytics(),
            )
            // OnboardingSettings wraps the shared preferences; case 25 builds its own separate
            // OnboardingSettings over the same preferences.
            24 -> app.onboarding.start.StartOnboardingViewModel(component.screenAnalytics(), app.onboarding.start.OnboardingSettings(component.sharedPreferences()))
            // The session manager is fetched once: its brokerRepo property feeds
            // data.BrokerRepository, while the manager itself feeds data.ConnectionManager.
            25 -> (component.brokerSessionManagerProvider.get() as BrokerSessionManager).let { sessions ->
                com.solderen.mqttclient.presentation.screen.onbording.broker.OnboardingConnectBrokerViewModel(
                    factory.savedStateHandle, data.BrokerRepository(sessions.brokerRepo), data.ConnectionManager(sessions),
                    onboarding.OnboardingTracker(app.onboarding.start.OnboardingSettings(component.sharedPreferences())),
                    component.settingsRepoProvider.get() as SettingsRepository,
                )
            }
            // Needs only the broker repository.
            16 -> form.BrokerFormViewModel(component.brokerRepoProvider.get() as BrokerRepository)
            // The widget repository provider is read three times here, twice as parameters and
            // once for WidgetCollector, and again inside widgetExporter and widgetFormSetup.
            7 -> com.solderen.mqttclient.presentation.screen.widget.edit_widget.CreateWidgetViewModel(
                factory.savedStateHandle, component.provideWidgetPropertyRepositoryProvider.get(), j8.WidgetFormController(),
                component.provideWidgetRepositoryProvider.get(), j8.WidgetFormState(), component.resources(),
                component.dialogMessageBusProvider.get() as DialogMessageBus, i8.GroupCreatedFlag(), widgetExporter(),
                component.provideWidgetRepositoryProvider.get(), component.groupRepositoryProvider.get(), component.screenAnalytics(),
                i8.WidgetMapper(), vb.FormValidator(), widgetFormSetup(), j8.WidgetCollector(component.provideWidgetRepositoryProvider.get()),
            )
            // Uses case 7's helpers in another parameter order, without WidgetMapper, the group
            // repository or the second widget repository argument.
            17 -> com.solderen.mqttclient.presentation.screen.widget.edit_widget.EditWidgetViewModel(
                component.resources(), factory.savedStateHandle, component.screenAnalytics(),
                component.dialogMessageBusProvider.get() as DialogMessageBus, component.provideWidgetPropertyRepositoryProvider.get(),
                component.provideWidgetRepositoryProvider.get(), widgetExporter(), vb.FormValidator(), i8.GroupCreatedFlag(),
                j8.WidgetCollector(component.provideWidgetRepositoryProvider.get()), j8.WidgetFormController(), widgetFormSetup(),
                j8.WidgetFormState(),
            )
            // The scene-action repository is fetched once for a SceneActionRepoHolder built with
            // 0, whereas case 33 builds its holder with 1 from a separate provider read.
            0 -> (component.sceneActionRepoProvider.get() as app.storage.SceneActionRepository).let { actions ->
                app.scene2.SceneEditViewModel(
                    factory.savedStateHandle,
                    app.scene3.RemoveSceneByIdUseCase(component.sceneRepository(), 0),
                    app.core.SceneCreator(component.context(), component.databaseProvider.get()),
                    com.google.android.gms.internal.measurement.M1_2(component.provideWidgetPropertyRepositoryProvider.get(), factory.createWidgetCleaner()),
                    scene.SceneActionRepoHolder(actions, 0),
                    component.screenAnalytics(),
                    component.dialogMessageBusProvider.get() as DialogMessageBus,
                    app.sync.GroupQuery(component.groupRepositoryProvider.get(), 0),
                    component.resources(),
                )
            }
            // WidgetSaver wraps the widget repository, as in case 32.
            33 -> app.scene.SceneActionViewModel(
                factory.savedStateHandle,
                app.widget3.WidgetSaver(component.provideWidgetRepositoryProvider.get()),
                scene.SceneActionRepoHolder(component.sceneActionRepoProvider.get() as app.storage.SceneActionRepository, 1),
            )
            // One broker repository instance feeds both BrokerWidgetStore and UpdateBrokerUseCase.
            // This is app.broker.BrokerViewModel, a different class from case 26's
            // app.brokers.BrokerViewModel.
            27 -> (component.brokerRepoProvider.get() as BrokerRepository).let { brokers ->
                app.broker.BrokerViewModel(
                    factory.savedStateHandle, component.dialogMessageBusProvider.get() as DialogMessageBus,
                    ViewModelFactoryImpl.createBrokerUseCase(factory), BrokerWidgetStore(brokers),
                    app.core.UpdateBrokerUseCase(brokers), component.context(), component.screenAnalytics(), component.inputUtils(),
                )
            }
            // createMqttUseCase is called twice, once for the view model and once inside
            // MessagePublisher, and the dialog bus is read for both as well. Three helpers each
            // wrap their own read of the widget-property provider.
            32 -> app.widget4.WidgetViewModel(
                factory.savedStateHandle,
                component.screenAnalytics(),
                app.widget3.WidgetSaver(component.provideWidgetRepositoryProvider.get()),
                component.resources(),
                factory.createMqttUseCase(),
                app.widget2.MessagePublisher(factory.createMqttUseCase(), component.dialogMessageBusProvider.get() as DialogMessageBus, component.resources()),
                component.dialogMessageBusProvider.get() as DialogMessageBus,
                app.command.CommandPropertyHandler(),
                app.value.ValuePropertyHandler(),
                app.usecase.ObserveWidgetProperty(component.provideWidgetPropertyRepositoryProvider.get()),
                app.history.HistoryRepository(component.widgetDataRepoProvider.get() as WidgetDataRepository, component.provideWidgetPropertyRepositoryProvider.get()),
                app.layout.WidgetStateFactory(),
                app.sync.SyncWidgetProperty(component.provideWidgetPropertyRepositoryProvider.get()),
                app.widget.WidgetRefresher(component.widgetDataRepoProvider.get() as WidgetDataRepository),
                ViewModelFactoryImpl.createDeviceUseCase(factory),
            )
            else -> throw AssertionError(id)
        }
    }
}
