/*
 * Per-view-model dependency component that builds the Hilt view-model provider map and the
 * use-case objects those view models need. It keeps thirty-four providers, each created with the
 * singleton component, this factory and its own index, and getHiltViewModelMap pairs each one with
 * a single class-name key. The create methods, both instance and companion ones, fetch from the
 * singleton component's providers at call time and construct a new use-case object on every call.
 * Some builders nest: createMqttUseCase uses createWidgetCleaner, and several companion helpers
 * call createSettingsUseCase on the factory they are given.
 */
package app.di

import app.core.ComponentHelper
import app.core.ProjectContext
import app.core.SceneCreator
import app.core.WidgetSource

import state.StateHandle

import com.google.android.gms.internal.measurement.M1_2

import dagger.internal.LazyClassKeyMap

import app.broker2.BrokerClientController
import app.widget3.WidgetCloner
import collections.FixedMap
import collections.FixedMapBuilder
import observer.ObserverHolder
import app.sync.BrokerSyncer
import app.sync.GroupQuery
import util.Checks

/**
 * savedStateHandle is kept as a field, while activityRetainedComponent is taken only as a
 * constructor parameter and is not stored.
 */
class ViewModelFactoryImpl(
    @JvmField val component: SingletonComponentImpl,
    activityRetainedComponent: ActivityRetainedComponentImpl,
    @JvmField val savedStateHandle: StateHandle) : BaseViewModelComponent() {
    /**
     * Each provider gets this factory and a distinct index from 0 to 33; getHiltViewModelMap
     * registers all thirty-four, one per key.
     */
    @JvmField val factoryProvider0 = SwitchingProvider2(component, this, 0)
    @JvmField val factoryProvider1 = SwitchingProvider2(component, this, 1)
    @JvmField val factoryProvider2 = SwitchingProvider2(component, this, 2)
    @JvmField val factoryProvider3 = SwitchingProvider2(component, this, 3)
    @JvmField val factoryProvider4 = SwitchingProvider2(component, this, 4)
    @JvmField val factoryProvider5 = SwitchingProvider2(component, this, 5)
    @JvmField val factoryProvider6 = SwitchingProvider2(component, this, 6)
    @JvmField val factoryProvider7 = SwitchingProvider2(component, this, 7)
    @JvmField val factoryProvider8 = SwitchingProvider2(component, this, 8)
    @JvmField val factoryProvider9 = SwitchingProvider2(component, this, 9)
    @JvmField val factoryProvider10 = SwitchingProvider2(component, this, 10)
    @JvmField val factoryProvider11 = SwitchingProvider2(component, this, 11)
    @JvmField val factoryProvider12 = SwitchingProvider2(component, this, 12)
    @JvmField val factoryProvider13 = SwitchingProvider2(component, this, 13)
    @JvmField val factoryProvider14 = SwitchingProvider2(component, this, 14)
    @JvmField val factoryProvider15 = SwitchingProvider2(component, this, 15)
    @JvmField val factoryProvider16 = SwitchingProvider2(component, this, 16)
    @JvmField val factoryProvider17 = SwitchingProvider2(component, this, 17)
    @JvmField val factoryProvider18 = SwitchingProvider2(component, this, 18)
    @JvmField val factoryProvider19 = SwitchingProvider2(component, this, 19)
    @JvmField val factoryProvider20 = SwitchingProvider2(component, this, 20)
    @JvmField val factoryProvider21 = SwitchingProvider2(component, this, 21)
    @JvmField val factoryProvider22 = SwitchingProvider2(component, this, 22)
    @JvmField val factoryProvider23 = SwitchingProvider2(component, this, 23)
    @JvmField val factoryProvider24 = SwitchingProvider2(component, this, 24)
    @JvmField val factoryProvider25 = SwitchingProvider2(component, this, 25)
    @JvmField val factoryProvider26 = SwitchingProvider2(component, this, 26)
    @JvmField val factoryProvider27 = SwitchingProvider2(component, this, 27)
    @JvmField val factoryProvider28 = SwitchingProvider2(component, this, 28)
    @JvmField val factoryProvider29 = SwitchingProvider2(component, this, 29)
    @JvmField val factoryProvider30 = SwitchingProvider2(component, this, 30)
    @JvmField val factoryProvider31 = SwitchingProvider2(component, this, 31)
    @JvmField val factoryProvider32 = SwitchingProvider2(component, this, 32)
    @JvmField val factoryProvider33 = SwitchingProvider2(component, this, 33)

    /**
     * No view model here is registered for assisted creation, so this map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
        return FixedMap.EMPTY
    }

    override fun getHiltViewModelMap(): Map<Class<*>, dagger.internal.Provider<androidx.lifecycle.ViewModel>> {
        // 34 is both the checked expected size and the builder capacity, matching the 34 put calls
        // below; adding a view model means raising both numbers.
        Checks.checkNonNegative(34, "expectedSize")
        val builder = FixedMapBuilder(34)
        // Keys are the (obfuscated) view model class names
        builder.put("app.scene2.SceneEditViewModel", factoryProvider0)
        builder.put("backup.BackupViewModel", factoryProvider1)
        builder.put("W4.o", factoryProvider2)
        builder.put("appearance.AppearanceViewModel", factoryProvider3)
        builder.put("E4.y", factoryProvider4)
        builder.put("H4.t", factoryProvider5)
        builder.put("o5.e", factoryProvider6)
        builder.put("com.solderen.mqttclient.presentation.screen.widget.edit_widget.CreateWidgetViewModel", factoryProvider7)
        builder.put("app.groups.BrokerGroupViewModel", factoryProvider8)
        builder.put("h5.m", factoryProvider9)
        builder.put("e5.r", factoryProvider10)
        builder.put("app.group2.GroupListViewModel", factoryProvider11)
        builder.put("app.group.GroupViewModel", factoryProvider12)
        builder.put("app.group2.GroupEditViewModel", factoryProvider13)
        builder.put("app.settings.SettingsViewModel", factoryProvider14)
        builder.put("settings.BackgroundWorkViewModel", factoryProvider15)
        builder.put("form.BrokerFormViewModel", factoryProvider16)
        builder.put("com.solderen.mqttclient.presentation.screen.widget.edit_widget.EditWidgetViewModel", factoryProvider17)
        builder.put("J4.D", factoryProvider18)
        builder.put("L4.e", factoryProvider19)
        builder.put("app.startup.StartViewModel", factoryProvider20)
        builder.put("app.update.MainViewModel", factoryProvider21)
        builder.put("O4.i", factoryProvider22)
        builder.put("b5.u", factoryProvider23)
        builder.put("app.onboarding.start.StartOnboardingViewModel", factoryProvider24)
        builder.put("com.solderen.mqttclient.presentation.screen.onbording.broker.OnboardingConnectBrokerViewModel", factoryProvider25)
        builder.put("app.brokers.BrokerViewModel", factoryProvider26)
        builder.put("app.broker.BrokerViewModel", factoryProvider27)
        builder.put("notification.edit.EditNotificationViewModel", factoryProvider28)
        builder.put("app.donate2.DonateViewModel", factoryProvider29)
        builder.put("com.solderen.mqttclient.presentation.screen.terminal.TerminalViewModel", factoryProvider30)
        builder.put("app.publish.PublishViewModel", factoryProvider31)
        builder.put("app.widget4.WidgetViewModel", factoryProvider32)
        builder.put("app.scene.SceneActionViewModel", factoryProvider33)
        // LazyClassKeyMap exposes the string-keyed map under the Class-keyed return type, so each
        // key string must match the class's runtime name exactly or that view model is not found.
        return LazyClassKeyMap.of(builder.build())
    }

    /**
     * Builds the source with a no-argument constructor and then field assignment; all four fields
     * are set before it is returned, each fetched from its provider during this call.
     */
    fun createLocalDataSource(): WidgetSource {
        val database = component.databaseProvider.get()
        val brokerRepo = component.provideBrokerRepositoryProvider.get()
        val mqttClientManager = component.mqttClientManagerProvider.get()
        val widgetPropertyRepo = component.provideWidgetPropertyRepositoryProvider.get()
        val source = WidgetSource()
        source.database = database
        source.brokerRepo = brokerRepo
        source.mqttClientManager = mqttClientManager
        source.widgetPropertyRepo = widgetPropertyRepo
        return source
    }

    /**
     * Three repositories fetched on each call go into a new ComponentHelper; createWidgetCleaner,
     * createWidgetPropertyUseCase and createWidgetWorkerHelper build the same type from different
     * arguments, so what a helper holds depends on which builder made it.
     */
    fun createSettingsUseCase(): ComponentHelper {
        return ComponentHelper(component.provideNotificationRepositoryProvider.get(),
            component.provideWidgetPropertyRepositoryProvider.get(),
            component.widgetPropertyDataRepositoryProvider.get())
    }

    fun createNotifier(): BrokerClientController {
        return BrokerClientController(component.mqttClientManagerProvider.get(), 2)
    }

    /**
     * Calls createWidgetCleaner, so each ProjectContext gets its own cleaner helper;
     * createMqttSessionUseCase builds a ProjectContext from a different set of four arguments.
     */
    fun createMqttUseCase(): ProjectContext {
        return ProjectContext(component.mqttClientManagerProvider.get(),
            component.provideWidgetPropertyRepositoryProvider.get(), createWidgetCleaner(),
            component.projectSettings())
    }

    fun createWidgetCleaner(): ComponentHelper {
        return ComponentHelper(component.widgetPropertyDataRepositoryProvider.get(),
            component.provideSubscriptionsRepositoryProvider.get(),
            component.provideWidgetPropertyRepositoryProvider.get())
    }

    /**
     * Companion helpers take the factory as an argument instead of using this, and read its
     * component and, where needed, its instance builders.
     */
    companion object {
        @JvmStatic
        fun createDeviceUseCase(viewModel: ViewModelFactoryImpl): WidgetCloner {
            val component = viewModel.component
            return WidgetCloner(component.provideWidgetRepositoryProvider.get(),
                component.provideWidgetPropertyRepositoryProvider.get(),
                component.provideSubscriptionsRepositoryProvider.get(),
                component.provideNotificationRepositoryProvider.get())
        }

        /**
         * Like createLocalDataSource, this fills the holder's fields after construction;
         * componentHelper comes from createSettingsUseCase, so every holder gets a new helper.
         */
        @JvmStatic
        fun createWidgetViewModelDeps(viewModel: ViewModelFactoryImpl): ObserverHolder {
            val component = viewModel.component
            val widgetRepo = component.provideWidgetRepositoryProvider.get()
            val mqttClientManager = component.mqttClientManagerProvider.get()
            val widgetPropertyDataRepo = component.widgetPropertyDataRepositoryProvider.get()
            val settingsHelper = viewModel.createSettingsUseCase()
            val holder = ObserverHolder()
            holder.widgetRepo = widgetRepo
            holder.mqttClientManager = mqttClientManager
            holder.widgetPropertyDataRepo = widgetPropertyDataRepo
            holder.componentHelper = settingsHelper
            return holder
        }

        @JvmStatic
        fun createWidgetPropertyUseCase(viewModel: ViewModelFactoryImpl): ComponentHelper {
            val component = viewModel.component
            return ComponentHelper(component.provideWidgetPropertyRepositoryProvider.get(),
                component.widgetPropertyDataRepositoryProvider.get(),
                component.provideConnectionsRepositoryProvider.get())
        }

        @JvmStatic
        fun createMqttSessionUseCase(viewModel: ViewModelFactoryImpl): ProjectContext {
            val component = viewModel.component
            return ProjectContext(component.provideWidgetRepositoryProvider.get(),
                component.mqttClientManagerProvider.get(),
                component.widgetPropertyDataRepositoryProvider.get(),
                viewModel.createSettingsUseCase())
        }

        @JvmStatic
        fun createBrokerUseCase(viewModel: ViewModelFactoryImpl): BrokerSyncer {
            val component = viewModel.component
            // inputUtils() is called on the component directly, not through a provider's get().
            return BrokerSyncer(component.provideBrokerRepositoryProvider.get(),
                component.inputUtils())
        }

        @JvmStatic
        fun createSubscriptionUseCase(viewModel: ViewModelFactoryImpl): GroupQuery {
            return GroupQuery(viewModel.component.groupRepositoryProvider.get(), 2)
        }

        @JvmStatic
        fun createWidgetDataSource(viewModel: ViewModelFactoryImpl): M1_2 {
            // Combines the widget-property repository with a fresh helper from
            // createSettingsUseCase on the given factory.
            return M1_2(viewModel.component.provideWidgetPropertyRepositoryProvider.get(),
                viewModel.createSettingsUseCase())
        }

        @JvmStatic
        fun createWidgetWorkerHelper(viewModel: ViewModelFactoryImpl): ComponentHelper {
            val component = viewModel.component
            return ComponentHelper(component.provideWidgetRepositoryProvider.get(),
                component.mqttClientManagerProvider.get(),
                component.groupRepositoryProvider.get())
        }

        @JvmStatic
        fun createBrokerPropertyUseCase(viewModel: ViewModelFactoryImpl): SceneCreator {
            val component = viewModel.component
            // Takes only two repositories, both fetched from their providers on every call.
            return SceneCreator(component.provideWidgetPropertyRepositoryProvider.get(),
                component.provideNotificationRepositoryProvider.get())
        }
    }
}
