/*
 * Turns UI intents into the next state plus follow-up commands, choosing between the widget editor
 * reducer and the widget list reducer by the constructor mode. invoke casts the untyped state,
 * intent and context to the types that mode expects, so passing the wrong combination fails with a
 * ClassCastException. Editor branches mostly copy EditorContent with one property field changed,
 * emit navigation or setup effects through the store, or attach commands that search topics, save
 * or close. When the editor is not showing content, they return the state unchanged with no
 * commands. List branches hand the work to WidgetReducer, either deferred into commands or called
 * directly, and some then re-read store.currentState().
 */
package app.event2

import app.brokers.AddBrokerItem
import app.brokers.BrokerItem
import app.brokers.ExistingBrokerItem
import app.format.formatDecimal
import app.mapping.toBroker
import app.ui.content.Command
import app.mvi.Next
import app.mvi.ReducerScope
import app.routes.EditBrokerRoute
import app.routes.NewBrokerRoute
import app.routes.NotificationsRoute
import app.ui.NavigateTo
import app.widget.property.copyWith
import app.widget.source.requiresSetup
import app.widget.util.initWidgetDefaults
import app.widget.util.toProperty
import app.widget.util.topicInputField
import app.widget5.CtrlButtonClickEvent
import app.widget5.ItemClickEvent
import app.widget5.ItemSelectedEvent
import app.widget5.OnWidgetPropertyStateChange
import app.widget5.ReplaceItem
import app.widget5.ScreenAction
import app.widget5.WidgetPropertyInit
import app.widget5.WidgetReducer
import app.widget5.WidgetsIntent
import app.widget5.WidgetsLoaded
import app.widget5.WidgetsState
import timber.log.Timber
import widget.property.RegulatorWidgetProperty
import widget.property.SwitchWidgetProperty
import widget.property.TimedWidgetProperty

/**
 * Reduces intents either of the widget editor (mode 0) or of the widget list (any other mode).
 */
class IntentHandler(
    private val runner: ReducerScope,
    private val context: Any,
    private val mode: Int
) {

    /**
     * Mode 0 selects the editor path, and every other value, negative ones included, selects the
     * list path. The casts are unchecked, so state, intent and context must all belong to the same
     * mode.
     */
    suspend operator fun invoke(state: Any, intent: Any): Next = when (mode) {
        0 -> processEditorIntent(state as EditorState, intent as EditorIntent, context as WidgetEditorStore)
        else -> processWidgetsIntent(state as WidgetsState, intent as WidgetsIntent, context as WidgetReducer)
    }

    /**
     * Each branch that needs EditorContent builds Next(state, emptyList()) directly when the state
     * is anything else, for example EditorSaving. The intent is then dropped rather than passed
     * through runner.next.
     */
    private suspend fun processEditorIntent(
        state: EditorState,
        intent: EditorIntent,
        store: WidgetEditorStore
    ): Next {
        // Runs for every editor intent before the when, so it also runs for intents that end up
        // ignored in the current state.
        initWidgetDefaults()
        Timber.d("intent: $intent")
        return when (intent) {
            is InitBrokers -> if (state is EditorContent) {
                // Each broker is wrapped as an ExistingBrokerItem, and AddBrokerItem is appended
                // last, so the add entry always ends the list. For example, two brokers give three
                // items with the add entry at index 2. The list is made mutable only so that entry
                // can be added.
                val items = intent.brokers
                    .map<_, BrokerItem> { ExistingBrokerItem(it.toBroker()) }
                    .toMutableList()
                items.add(AddBrokerItem)
                runner.next(state.copy(brokerItems = items))
            } else {
                // Brokers that arrive before the editor has content are dropped and not kept for
                // later.
                Next(state, emptyList())
            }

            is WidgetPropertyInited -> {
                val source = intent.source
                // The setup effect is emitted only when the source needs setup and presetTopic is
                // non-blank. With a blank preset topic, no effect is sent even if setup is
                // required.
                if (source.requiresSetup() && !store.presetTopic.isBlank()) {
                    store.effects.emit(SetupRequest)
                }
                // BackClick later compares the edited property against this source. Until it is
                // set, BackClick treats the editor as unchanged and closes without asking.
                store.initialSource = source
                // Replaces whatever state was there before, including EditorSaving, with fresh
                // content built from the source.
                runner.next(EditorContent(intent.source.toProperty()))
            }

            KeepState -> runner.next(state)

            NotificationClick -> if (state is EditorContent) {
                store.effects.emit(NavigationRequest(NavigateTo(NotificationsRoute(state.property.id))))
                runner.next(state)
            } else {
                Next(state, emptyList())
            }

            is RemoveNotificationClick -> if (state is EditorContent) {
                val property = state.property
                // filter drops every notification equal to the given one, not just the first
                // match. A null list stays null.
                val notifications = state.property.notifications?.filter { it != intent.notification }
                runner.next(state.copy(property = property.copyWith(notifications = notifications)))
            } else {
                Next(state, emptyList())
            }

            SaveClick -> if (state is EditorContent) {
                // The state moves to EditorSaving first. The save command from store.save is
                // attached, then a close command is appended after it.
                val next = runner.next(EditorSaving(state))
                val saveCommand = store.save(state.property)
                next.withCommand(saveCommand).withCommand(Command { store.close() })
            } else {
                Next(state, emptyList())
            }

            is EnabledChanged -> if (state is EditorContent) {
                runner.next(state.copy(property = state.property.copyWith(enabled = intent.enabled)))
            } else {
                Next(state, emptyList())
            }

            is EditBrokerClick -> if (state is EditorContent) {
                // Brokers without an id are not stored yet and cannot be edited
                if (intent.broker.id != 0L) {
                    // Only navigation happens here. The editor state itself is left as it was.
                    store.effects.emit(NavigationRequest(NavigateTo(EditBrokerRoute(intent.broker.id))))
                }
                runner.next(state)
            } else {
                Next(state, emptyList())
            }

            is NotificationsUpdated -> if (state is EditorContent) {
                runner.next(state.copy(property = state.property.copyWith(notifications = intent.notifications)))
            } else {
                Next(state, emptyList())
            }

            AddBrokerClick -> if (state is EditorContent) {
                store.effects.emit(NavigationRequest(NavigateTo(NewBrokerRoute())))
                runner.next(state)
            } else {
                Next(state, emptyList())
            }

            BackClick -> if (state is EditorContent) {
                val initial = store.initialSource
                // Unsaved changes need a confirmation before the editor is left
                val changed = initial != null && !initial.toProperty().hasSameSettings(state.property)
                runner.next(state).withCommand(
                    if (changed) store.confirmExitCommand() else Command { store.close() }
                )
            } else {
                Next(state, emptyList())
            }

            CloseClick -> {
                // Unlike most branches, the close command is attached in every state, so the
                // editor can be closed even while it is saving.
                val next = if (state is EditorContent) runner.next(state) else Next(state, emptyList())
                next.withCommand(Command { store.close() })
            }

            is BrokerItemClick -> if (state is EditorContent) {
                when (val item = intent.item) {
                    // Behaves like AddBrokerClick and opens the new-broker route.
                    AddBrokerItem -> {
                        store.effects.emit(NavigationRequest(NavigateTo(NewBrokerRoute())))
                        runner.next(state)
                    }

                    is ExistingBrokerItem -> {
                        // If findBroker returns null, the click is ignored and the state stays as
                        // it was.
                        val broker = store.findBroker(state, item.broker.id)
                        val updated = broker?.let {
                            state.copy(property = state.property.copyWith(broker = it))
                        }
                        if (updated != null) runner.next(updated) else runner.next(state)
                    }
                }
            } else {
                Next(state, emptyList())
            }

            is TypeSelected -> if (state is EditorContent) {
                // The converter builds the whole replacement property for the new type, so what
                // survives from the old property depends entirely on propertyConverter.
                val property = store.propertyConverter.convert(state.property, intent.type)
                runner.next(state.copy(property = property))
            } else {
                Next(state, emptyList())
            }

            is IconSelected -> if (state is EditorContent) {
                runner.next(state.copy(property = state.property.copyWith(icon = intent.icon)))
            } else {
                Next(state, emptyList())
            }

            is QosSelected -> if (state is EditorContent) {
                runner.next(state.copy(property = state.property.copyWith(qos = intent.qos)))
            } else {
                Next(state, emptyList())
            }

            is BrokerIdSelected -> if (state is EditorContent) {
                val id = intent.id
                // The repository is queried only when findBroker gives null for this id. Its
                // result is converted with toBroker before being placed into the property.
                val broker = store.findBroker(state, id)
                    ?: store.brokerRepository.getById(id).toBroker()
                runner.next(state.copy(property = state.property.copyWith(broker = broker)))
            } else {
                Next(state, emptyList())
            }

            is TopicChanged -> {
                val next = if (state is EditorContent) {
                    runner.next(
                        state.copy(
                            property = state.property.copyWith(
                                topic = state.property.topic.withValue(intent.value)
                            )
                        )
                    )
                } else {
                    Next(state, emptyList())
                }
                // The text is read before the lambda, so the search uses the value from this
                // intent. The search command is attached even when the state is not EditorContent.
                val text = intent.value.text
                next.withCommand(Command { store.searchTopics(text) })
            }

            is StateTopicChanged -> {
                val next = if (state is EditorContent) {
                    runner.next(
                        state.copy(
                            property = state.property.copyWith(
                                stateTopic = state.property.stateTopic.withValue(intent.value)
                            )
                        )
                    )
                } else {
                    Next(state, emptyList())
                }
                val text = intent.value.text
                next.withCommand(Command { store.searchTopics(text) })
            }

            is NameChanged -> if (state is EditorContent) {
                // Unlike the topic fields, a name change triggers no suggestion search.
                runner.next(
                    state.copy(property = state.property.copyWith(name = state.property.name.withValue(intent.value)))
                )
            } else {
                Next(state, emptyList())
            }

            is InJsonPathChanged -> {
                val next = if (state is EditorContent) {
                    runner.next(
                        state.copy(
                            property = state.property.copyWith(
                                inJsonPath = state.property.inJsonPath.withValue(intent.value)
                            )
                        )
                    )
                } else {
                    Next(state, emptyList())
                }
                val text = intent.value.text
                // inJsonPathSuggestions already returns a Command, so it is attached without
                // wrapping.
                next.withCommand(store.inJsonPathSuggestions(text))
            }

            is ParseStateOnChanged -> if (state is EditorContent) {
                val property = state.property
                // Only switch properties carry stateOn. For any other property type, the state is
                // kept unchanged.
                if (property is SwitchWidgetProperty) {
                    runner.next(
                        state.copy(property = property.copyWith(stateOn = property.stateOn.withValue(intent.value)))
                    )
                } else {
                    runner.next(state)
                }
            } else {
                Next(state, emptyList())
            }

            is ParseStateOffChanged -> if (state is EditorContent) {
                val property = state.property
                // Same rule as stateOn: only a SwitchWidgetProperty takes the stateOff value.
                if (property is SwitchWidgetProperty) {
                    runner.next(
                        state.copy(property = property.copyWith(stateOff = property.stateOff.withValue(intent.value)))
                    )
                } else {
                    runner.next(state)
                }
            } else {
                Next(state, emptyList())
            }

            is MinValueChanged -> if (state is EditorContent) {
                // Input longer than five characters is rejected and the old state is kept. For
                // example, "123456" is ignored while "12.5" is processed.
                if (intent.value.text.length > 5) {
                    runner.next(state)
                } else {
                    val property = state.property
                    if (property is RegulatorWidgetProperty) {
                        val value = intent.value
                        var min: Float? = null
                        // Blank input leaves min as null, and the field text becomes empty.
                        if (!value.text.isBlank()) {
                            val result = runCatching { intent.value.text.toFloat() }
                            if (result.exceptionOrNull() != null) {
                                Timber.w("$value it's not valid Float value")
                            }
                            // Unparseable non-blank text logs a warning and falls back to 0.0. For
                            // example, "abc" becomes 0.0.
                            min = result.getOrDefault(0.0f)
                        }
                        val updated = property.copy(min = min)
                        val field = updated.minField
                        var text = ""
                        if (min != null) {
                            // The field text is rebuilt from the parsed number with
                            // charsAfterDivider, so what the user typed is replaced by the
                            // formatted value.
                            text = formatDecimal(updated.charsAfterDivider, min)
                        }
                        // minField is a mutable property, so it is set on the new copy after
                        // copy() rather than passed to it.
                        updated.minField = field.withValue(value.copy(text = text))
                        runner.next(state.copy(property = updated))
                    } else {
                        runner.next(state)
                    }
                }
            } else {
                Next(state, emptyList())
            }

            is MaxValueChanged -> if (state is EditorContent) {
                // Uses the same five-character limit as MinValueChanged.
                if (intent.value.text.length > 5) {
                    runner.next(state)
                } else {
                    val property = state.property
                    if (property is RegulatorWidgetProperty) {
                        val value = intent.value
                        var max: Float? = null
                        if (!value.text.isBlank()) {
                            val result = runCatching { intent.value.text.toFloat() }
                            if (result.exceptionOrNull() != null) {
                                Timber.w("$value it's not valid Float value")
                            }
                            // On a parse failure, the fallback here is 100.0, whereas the minimum
                            // falls back to 0.0.
                            max = result.getOrDefault(100.0f)
                        }
                        val updated = property.copy(max = max)
                        val field = updated.maxField
                        var text = ""
                        if (max != null) {
                            text = formatDecimal(updated.charsAfterDivider, max)
                        }
                        // maxField is assigned on the copy, just as minField is for the minimum.
                        updated.maxField = field.withValue(value.copy(text = text))
                        runner.next(state.copy(property = updated))
                    } else {
                        runner.next(state)
                    }
                }
            } else {
                Next(state, emptyList())
            }

            is TimeJsonPathChanged -> {
                val next = if (state is EditorContent) {
                    runner.next(
                        state.copy(
                            property = state.property.copyWith(
                                timeJsonPath = state.property.timeJsonPath.withValue(intent.value)
                            )
                        )
                    )
                } else {
                    Next(state, emptyList())
                }
                val text = intent.value.text
                next.withCommand(store.timeJsonPathSuggestions(text))
            }

            is TimeoutChanged -> if (state is EditorContent) {
                val result = runCatching {
                    // Empty text counts as 0. Any text that toInt rejects, such as "abc" or a
                    // value beyond the Int range, falls back to 5000 through getOrDefault.
                    if (intent.value.text.length == 0) 0 else intent.value.text.toInt()
                }
                if (result.exceptionOrNull() != null) {
                    Timber.w("${intent.value} it's not valid Int value")
                }
                val timeout = result.getOrDefault(5000)
                val property = state.property
                if (property is TimedWidgetProperty) {
                    // The raw text is written into the timeoutField of the existing property
                    // object before copyWith, and only for TimedWidgetProperty. The parsed number
                    // goes through copyWith for every property type.
                    property.timeoutField = property.timeoutField.withValue(intent.value)
                }
                runner.next(state.copy(property = state.property.copyWith(timeout = timeout)))
            } else {
                Next(state, emptyList())
            }

            is CharsAfterDividerChanged -> if (state is EditorContent) {
                val result = runCatching {
                    // Here the intent value is a plain String. It is clamped to 0..4: for example,
                    // "7" gives 4, "-2" gives 0, and "x" throws, is logged, and gives 0.
                    if (intent.value.length != 0) intent.value.toInt().coerceIn(0, 4) else 0
                }
                if (result.exceptionOrNull() != null) {
                    Timber.w("${intent.value} it's not valid Int value")
                }
                val charsAfterDivider = result.getOrDefault(0)
                runner.next(
                    state.copy(property = state.property.copyWith(charsAfterDivider = charsAfterDivider))
                )
            } else {
                Next(state, emptyList())
            }

            is TopicModeChanged -> if (state is EditorContent) {
                val enabled = intent.enabled
                // The topic field is rebuilt from the current text with the new mode, so the typed
                // topic is kept while the field's configuration changes.
                val topic = topicInputField(state.property.topic.value.text, enabled)
                runner.next(
                    state.copy(property = state.property.copyWith(topicMode = intent.enabled, topic = topic))
                )
            } else {
                Next(state, emptyList())
            }

            is TopicOutChanged -> {
                val next = if (state is EditorContent) {
                    runner.next(
                        state.copy(
                            property = state.property.copyWith(
                                topicOut = state.property.topicOut.withValue(intent.value)
                            )
                        )
                    )
                } else {
                    Next(state, emptyList())
                }
                val text = intent.value.text
                // Like TopicChanged, the search runs on the captured text, whatever the state is.
                next.withCommand(Command { store.searchTopics(text) })
            }

            is OutPrefixChanged -> if (state is EditorContent) {
                runner.next(
                    state.copy(
                        property = state.property.copyWith(
                            outPrefix = state.property.outPrefix.withValue(intent.value)
                        )
                    )
                )
            } else {
                Next(state, emptyList())
            }

            is ConfirmChanged -> if (state is EditorContent) {
                runner.next(state.copy(property = state.property.copyWith(confirm = intent.enabled)))
            } else {
                Next(state, emptyList())
            }

            is RetainedChanged -> if (state is EditorContent) {
                runner.next(state.copy(property = state.property.copyWith(retained = intent.enabled)))
            } else {
                Next(state, emptyList())
            }

            is NotifyChanged -> if (state is EditorContent) {
                runner.next(state.copy(property = state.property.copyWith(notify = intent.enabled)))
            } else {
                Next(state, emptyList())
            }

            is TopicSuggestionUpdate -> if (state is EditorContent) {
                // The suggestion list is replaced as a whole, not merged with the previous one.
                runner.next(state.copy(topicSuggestions = intent.suggestions))
            } else {
                Next(state, emptyList())
            }

            is JsonPathSuggestionUpdate -> if (state is EditorContent) {
                runner.next(state.copy(jsonPathSuggestions = intent.suggestions))
            } else {
                Next(state, emptyList())
            }
        }
    }

    /**
     * The list reducer either defers work to WidgetReducer through commands or calls it directly.
     * After direct calls, it reads the resulting state back from store.currentState().
     */
    private suspend fun processWidgetsIntent(
        state: WidgetsState,
        intent: WidgetsIntent,
        store: WidgetReducer
    ): Next {
        Timber.d("onIntent($intent)")
        return when (intent) {
            is ItemClickEvent -> runner.next(state, Command { store.onItemClick(intent) })

            is ItemSelectedEvent -> {
                // A failure in selectItem is only logged. The state is then re-read from the store
                // in every case, so any change selectItem made before failing still shows up.
                runCatching { store.selectItem(intent.widget) }
                    .exceptionOrNull()
                    ?.let {
                        // Logs the caught exception at error level with a fixed message.
                        Timber.e(it, "\u0412\u043e\u0442 \u044d\u0442\u0430 \u0437\u0430\u0440\u0430\u0437\u0430!!!!!")
                    }
                runner.next(store.currentState())
            }

            is CtrlButtonClickEvent -> {
                // The return inside runCatching is a non-local return from processWidgetsIntent,
                // so the success path leaves with the command attached. The code after the block
                // is reached only if building the Next throws. onCtrlButtonClick runs later inside
                // the command, outside this runCatching.
                runCatching {
                    val widget = intent.widget
                    return runner.next(state).withCommand(Command { store.onCtrlButtonClick(widget) })
                }
                    .exceptionOrNull()
                    ?.let {
                        Timber.e(it, "\u0412\u043e\u0442 \u044d\u0442\u0430 \u0437\u0430\u0440\u0430\u0437\u0430!!!!!")
                    }
                runner.next(state)
            }

            is OnWidgetPropertyStateChange -> {
                // The state is passed through unchanged. The property change reaches the store
                // only through the deferred command, using the captured value.
                val next = runner.next(state)
                val propertyState = intent.state
                next.withCommand(Command { store.onPropertyStateChange(propertyState) })
            }

            is ReplaceItem -> if (state is WidgetsLoaded) {
                // When from equals to, nothing returns inside the block, so the method falls
                // through to the unchanged state without saving. Otherwise, replaceItem runs right
                // away, the store's state is read, and saveOrder is deferred with the reordered
                // items.
                runCatching {
                    val from = intent.from
                    val to = intent.to
                    if (from != to) {
                        val items = store.replaceItem(state.items, from, to)
                        return runner.next(store.currentState()).withCommand(Command { store.saveOrder(items) })
                    }
                }
                    .exceptionOrNull()
                    ?.let {
                        Timber.e(it, "\u0412\u043e\u0442 \u044d\u0442\u0430 \u0437\u0430\u0440\u0430\u0437\u0430!!!!!")
                    }
                // Reached when from equals to, or after an exception thrown in the block has been
                // logged.
                runner.next(state)
            } else {
                // Reordering is ignored until the list has loaded.
                Next(state, emptyList())
            }

            is WidgetPropertyInit -> runner.next(store.currentState())

            // The screen action runs only through the deferred command, and the state is passed on
            // unchanged.
            ScreenAction -> runner.next(state).withCommand(Command { store.onScreenAction() })
        }
    }
}
