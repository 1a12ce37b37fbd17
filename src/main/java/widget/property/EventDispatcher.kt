/*
 * Routes each incoming event to one of many handlers, picking the branch by an integer kind fixed
 * at construction and using the captured target as the object acted on. The branches cover
 * view-model events, Knot store setup, navigation route registration, in-app update handling,
 * input validation, self-safe toString pieces and UI drawing values. Most branches run a side
 * effect and return Unit; kinds 0 and 23 return a Boolean, kinds 14 and 15 a String, and kind 18 a
 * composed value.
 */
package widget.property

import android.text.format.DateUtils
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.brokers.BrokerEvent
import app.brokers.BrokerViewModel
import app.event.ConditionRepository
import app.event.EditingState
import app.event.LoadingState
import app.event.ReduceCoroutine
import app.data.dao.BrokerDao2
import app.entity.ButtonWidget
import app.ui.content.ValidatedTextField
import app.group.Event
import app.group.GroupViewModel
import app.group2.GroupEditViewModel
import app.group2.GroupListViewModel
import app.group2.ViewEvent
import app.groups.GroupSource
import app.knot.KnotScope
import app.logging.AppLogger
import app.model.Mode
import app.savedata.SaveCount
import app.savedata.SaveCountCoroutine
import app.savedata.SaveViewModel
import app.settings.SelectModeCoroutine
import app.settings.SettingsViewModel
import app.startup.MainTabBrokers
import app.startup.MainTabGroups
import app.startup.MainTabScenes
import app.startup.MainTabSettings
import app.startup.MainTabTerminal
import app.startup.MainTabWidgets
import app.startup.StartViewModel
import app.topic.InitialState
import app.topic.KnotReduceCoroutine
import app.event2.TopicRepository
import app.ui.actions.ActionHandler
import d4.MultiAddItem
import app.ui.keyboard.bind
import app.update.UpdateAction
import app.widget5.CtrlButtonClickEvent
import app.widgets.WidgetAction
import app.widgets.WidgetInitial
import app.widget5.WidgetListViewModel
import app.widget5.WidgetReducer
import app.widgets.WorkActionLambda
import app.work.WorkState
import app.work.WorkSuccess
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import kotlinx.coroutines.launch
import u.t0_2
import widget.property.ui.PropertyType
import widgetconfig.ConfigEvent
import widgetconfig.ConfigEventCoroutine
import widgetconfig.WidgetConfigViewModel

/**
 * Общий обработчик нескольких лямбд: ветка выбирается по [kind], захваченное значение лежит в [target].
 */
class EventDispatcher<T>(
    val kind: Int,
    val target: T,
) : (Any?) -> Any? {
    /**
     * Every cast is unchecked, so the caller must pair each kind with the right target and event
     * types; a wrong pairing fails with ClassCastException at the cast, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?): Any? = when (kind) {
        // Returns a Boolean rather than Unit: true only when the widget's timeout is strictly
        // positive, so 0 or a negative value gives false.
        0 -> (target as SwitchWidgetPropertyUI).run { timeOutCommand > 0 }
        1 -> {
            bind(target as l0.h_2)
            Unit
        }
        2 -> {
            (target as BrokerViewModel).onEvent(event as BrokerEvent)
            Unit
        }
        3 -> {
            (target as GroupViewModel).onEvent(event as Event)
            Unit
        }
        4 -> {
            (target as GroupListViewModel).onEvent(event as ViewEvent)
            Unit
        }
        5 -> {
            (target as GroupEditViewModel).onEvent(
                CtrlButtonClickEvent(event as ButtonWidget)
            )
            Unit
        }
        6 -> {
            // The cast fails for anything that is not a WorkState; every state is logged, but only
            // WorkSuccess turns the app subscription on, and other states never turn it off.
            event as WorkState
            AppLogger.log("WorkManager SubscriptionWorker state - $event")
            if (event is WorkSuccess) (target as StartViewModel).toggleAppSubscription(true)
            Unit
        }
        7 -> {
            event as NavGraphBuilder
            val owner = target as V1.S_2
            // Six routes are registered on the same graph builder, and each tab composable
            // receives the same captured owner.
            event.composable("Widgets") {
                MainTabWidgets(owner)
            }
            event.composable("Scenes") {
                MainTabScenes(owner)
            }
            event.composable("Brokers") {
                MainTabBrokers(owner)
            }
            event.composable("Groups") {
                MainTabGroups(owner)
            }
            event.composable("Terminal") {
                MainTabTerminal(owner)
            }
            event.composable("Settings") {
                MainTabSettings(owner)
            }
            Unit
        }
        8 -> {
            (event as AppUpdateInfo?)?.let { info ->
                AppLogger.log(
                    "income appUpdateInfo " +
                            "availableVersionCode=${info.availableVersionCode()}, " +
                            "priority=${info.updatePriority()}"
                )
                // A null update info skips the whole let block, so the branch still returns Unit.
                val activity = target as MainActivity
                // Диалог обновления показываем только на активном экране
                if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return@let
                }

                // 2 - обновление доступно, 3 - обновление уже запущено
                val isUpdateAvailable = info.updateAvailability() == 2
                val isInProgress = info.updateAvailability() == 3

                // 11 - обновление уже скачано
                if (info.installStatus() == 11) {
                    // The downloaded-update check comes before the availability check, so a
                    // downloaded update is reported even when availability is neither 2 nor 3.
                    activity.updateViewModel.updateState.value = UpdateAction(activity, 3)
                    return@let
                }
                if (!isUpdateAvailable && !isInProgress) {
                    AppLogger.log("appUpdate skipped")
                    return@let
                }

                // Версия устарела меньше чем на 30 дней (или срок неизвестен)
                val immediateByRampAge = (info.clientVersionStalenessDays() ?: -1) < 30
                // Immediate when priority is 5 or the version is at least 30 days stale. Unknown
                // staleness becomes -1, which counts as fresh, so it goes immediate only at
                // priority 5. Staleness 45 goes immediate at any priority.
                val isAvailImmediate = info.updatePriority() == 5 || !immediateByRampAge
                when {
                    // Immediate Type
                    isAvailImmediate -> {
                        // The error listener is removed before the immediate flow starts; the
                        // flexible path instead registers the state listener before its flow.
                        activity.appUpdateManager.unregisterListener(
                            activity.installErrorListener.value
                        )

                        AppLogger.log("start appUpdate dialog IMMEDIATE")
                        // The last argument repeats the isAvailImmediate condition, so it is
                        // always 200 in this branch and always 100 in the flexible branch.
                        activity.appUpdateManager.startUpdateFlowForResult(
                            info,
                            activity,
                            AppUpdateOptions.newBuilder(1 /* IMMEDIATE */)
                                .setAllowAssetPackDeletion(true)
                                .build(),
                            if (info.updatePriority() == 5 || !immediateByRampAge) 200 else 100,
                        )
                    }

                    // Flexible Type
                    else -> {
                        // The flexible flow needs both conditions: the app version code must
                        // exceed 228, and the stored last-show time must not fall on today. A
                        // missing key reads as 0L, which is not today, so the first offer is
                        // shown.
                        val flexibleConfig = activity.updateViewModel.flexibleConfig
                        // Не чаще одного раза в день
                        if (flexibleConfig.appVersion.code > 228L &&
                            !DateUtils.isToday(
                                flexibleConfig.preferences.storage.sharedPreferences
                                    .getLong("time_last_show_flex_update", 0L)
                            )
                        ) {
                            // onFlexibleShown runs before the flow starts, while the stored time
                            // was read just above.
                            activity.updateViewModel.onFlexibleShown()
                            activity.appUpdateManager.registerListener(
                                activity.installStateListener.value
                            )

                            AppLogger.log("start appUpdate dialog FLEXIBLE")
                            activity.appUpdateManager.startUpdateFlowForResult(
                                info,
                                activity,
                                AppUpdateOptions.newBuilder(0 /* FLEXIBLE */)
                                    .setAllowAssetPackDeletion(true)
                                    .build(),
                                if (info.updatePriority() == 5 || !immediateByRampAge) 200 else 100,
                            )
                        }
                    }
                }
            }
            Unit
        }
        9 -> {
            val context = event as KnotScope<Any?, Any?>
            // The scope gets its initial state before its reducer, and the reducer receives both
            // this scope and the condition repository.
            context.initialState = LoadingState(
                EditingState(
                    PropertyType.EQUALS,
                    PropertyType.entries.toList(),
                    ValidatedTextField(),
                    false,
                    n0.t_2.e,
                    false,
                    false,
                    false,
                    0L,
                )
            )
            context.reducer = ReduceCoroutine(context, target as ConditionRepository, null)
            Unit
        }
        10 -> {
            (target as GroupSource).apply {
                event as KnotScope<Any?, Any?>
                // load() runs right away, while the store is being configured, and its result
                // becomes the initial state.
                event.initialState = load()
                event.reducer = ReduceCoroutine(this, event, null)
            }
            Unit
        }
        11 -> {
            event as Mode
            val viewModel = target as SettingsViewModel
            AppLogger.log("onModeSelect(selectedMode=$event)")
            // The coroutine runs in viewModelScope, so it ends when the view model is cleared; the
            // mode is logged before launch.
            viewModel.viewModelScope.launch(block = SelectModeCoroutine(viewModel, event, null))
            Unit
        }
        12 -> {
            event as SaveCount
            val viewModel = target as SaveViewModel
            // The same SaveCount value is sent to analytics under the same name as the bundle key,
            // before the save coroutine starts.
            val bundle = bundleOf("save_data_count" to event)
            viewModel.analytics.firebaseAnalytics.logEvent("save_data_count", bundle)
            viewModel.viewModelScope.launch(block = SaveCountCoroutine(viewModel, event, null))
            Unit
        }
        13 -> {
            (target as ParcelableSnapshotMutableFloatState).j((event as Float))
            Unit
        }
        14 -> {
            // Prints the element, or a placeholder when the element is the collection itself,
            // which prevents endless recursion when a collection holds itself.
            if (event === target) "(this Collection)" else event.toString()
        }
        15 -> {
            val e = event as Map.Entry<*, *>
            val map = target as AbstractMap<*, *>
            buildString {
                // The key and the value are each checked against the map, so a map that contains
                // itself prints the placeholder instead of recursing.
                append(if (e.key === map) "(this Map)" else e.key)
                append('=')
                append(if (e.value === map) "(this Map)" else e.value)
            }
        }
        16 -> {
            (target as ActionHandler).handleEvent(event as U0.C_2)
            Unit
        }
        17 -> {
            event as ConfigEvent
            val viewModel = target as WidgetConfigViewModel
            AppLogger.log("onEvent($event)")
            // The event is logged before launch; the coroutine gets the event first and the view
            // model second.
            viewModel.viewModelScope.launch(block = ConfigEventCoroutine(event, viewModel, null))
            Unit
        }
        18 -> {
            val primaryColor = event as Int
            val pillShape = n8.e_2.f
            // Returns the composed value instead of Unit. The background colour keeps the RGB bits
            // and replaces the alpha, for example 0xFF112233 becomes 0x00112233 and then
            // 0x26112233, since the infix and and or run from left to right.
            k8.d_2(
                // Полупрозрачная подложка (альфа 0x26) основного цвета
                l8.d_2(k8.b_2(primaryColor and 0xFFFFFF or 0x26000000), pillShape),
                k8.d_2(
                    l8.d_2(
                        k8.b_2(primaryColor),
                        pillShape,
                        l8.c_2(12f, 0f, 0f, primaryColor),
                    ),
                    target as l8.d_2,
                    k8.c_2(5f, 5f, 5f, 5f),
                ),
                k8.c_2(10f, 10f, 10f, 10f),
            )
        }
        19 -> {
            (target as MultiAddItem).apply {
                // Passes the item's testTag along with the event.
                M0.t_2.f(event as M0.j, testTag)
            }
            Unit
        }
        20 -> {
            (target as t0_2).apply {
                (event as n0.N)
                    .h((k.value as Number).toFloat())
            }
            Unit
        }
        21 -> {
            (target as BrokerDao2).loadBrokers(event as r.o_2)
            Unit
        }
        22 -> {
            event as KnotScope<Any?, Any?>
            event.initialState = InitialState
            // Same Knot setup as kind 24, with a fixed InitialState; the last reducer argument is
            // 0 here and 1 there.
            event.reducer = KnotReduceCoroutine(event, target as TopicRepository, null, 0)
            Unit
        }
        23 -> {
            event as String
            // Порядковые номера 0, 1 - строковые типы, 2, 3 - числовые
            when ((target as PropertyType).ordinal) {
                0, 1 -> {
                    // The text types only need non-blank text, so "  " fails and "a" passes.
                    !event.isBlank()
                }
                // The numeric types need non-blank text that parses as a Float, so "1.5" passes,
                // "abc" fails on the caught exception, and "" fails before parsing.
                2, 3 -> {
                    if (event.isBlank()) {
                        false
                    } else {
                        try {
                            event.toFloat()
                            true
                        } catch (e: Throwable) {
                            false
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        24 -> {
            event as KnotScope<Any?, Any?>
            event.initialState = WidgetInitial
            // The reducer gets the scope and the widget reducer; the initial state is the fixed
            // WidgetInitial.
            event.reducer = KnotReduceCoroutine(event, target as WidgetReducer, null, 1)
            Unit
        }
        25 -> {
            (target as WidgetListViewModel).onEvent(
                CtrlButtonClickEvent(event as ButtonWidget)
            )
            Unit
        }
        else -> {
            (target as WorkActionLambda).handle(event as WidgetAction)
            Unit
        }
    }
}
