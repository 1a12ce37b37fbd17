/*
 * Turns events into Transitions for two screens: the notification condition editor (reduceScreen)
 * and the scenes list (reduceScenes). Each branch takes the current state, builds the next one
 * through the Reducer and attaches effects that the store produces, such as the state-holder,
 * submit, update or scene actions. Editor events that need an EditingState leave any other state
 * as it is, with no effects. Turning push on waits on a permission check: the event is parked in
 * store.pendingState and ConditionCheck is emitted. checkEnabledButton derives whether Done is
 * enabled.
 */
package app.event

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.container.Effect
import app.container.Reducer
import app.container.Transition
import app.groups.ClickDispatch
import app.groups.CtrlButtonClick
import app.groups.ItemClick
import app.groups.ItemSelected
import app.groups.SceneStateChange
import app.groups.ScenesEvent
import app.groups.ScenesRefresh
import app.groups.ScenesState
import app.groups.ScenesStore
import app.logging.Logging
import app.notification.NotificationByBlink
import app.notification.NotificationByPush
import app.notification.NotificationBySound
import app.notification.NotificationVariant1
import app.notification.NotificationVariant2
import app.permission.PermissionRequestHelper
import app.property.ExecutionCondition
import app.ui.content.ValidatedTextField
import app.validation.toValidator

suspend fun reduceScreen(
    state: ScreenState,
    event: PendingState,
    store: ConditionRepository,
    reducer: Reducer
): Transition {
    val logger = Logging.logger
    // Every event is logged on entry, including ones ignored below.
    logger.log("onIntent($event)")
    return when (event) {
        is BlinkChecked -> {
            // The blink toggle only applies while editing; the new form gets the state-holder
            // effect from ConditionRepository.createStateHolder, chained through setEffects.
            if (state is EditingState) {
                val newForm = state.copy(blinkChecked = event.checked)
                reducer.createState(newForm)
                    .setEffects(ConditionRepository.createStateHolder(store))
            } else {
                // Any other state, such as LoadingState, is kept with no effects; each editor
                // branch below uses the same fallback.
                Transition(state, emptyList())
            }
        }

        is BlinkColorChange -> {
            if (state is EditingState) {
                val newForm = state.copy(blinkColor = event.color)
                reducer.createState(newForm)
            } else {
                Transition(state, emptyList())
            }
        }

        is PushChecked -> {
            if (state is EditingState) {
                // Turning push on without the permission leaves the form as it is: the event is
                // saved in store.pendingState and ConditionCheck is sent on requestChannel.
                // Turning push off never needs the check.
                if (event.checked && !PermissionRequestHelper.isGranted(store.context)) {
                    store.pendingState = event
                    store.requestChannel.emit(ConditionCheck)
                    reducer.createState(state)
                } else {
                    val newForm = state.copy(pushChecked = event.checked)
                    reducer.createStateWithEffect(
                        newForm,
                        ConditionRepository.createStateHolder(store)
                    )
                }
            } else {
                Transition(state, emptyList())
            }
        }

        is SelectExecutionCondition -> {
            if (state is EditingState) {
                val executionCondition = event.executionCondition
                // The copy below is shallow, so the old and the new EditingState share this
                // ValidatedTextField and both see the validator set here.
                val newValue = state.valueState

                // The validator is replaced in place on the existing field state.
                newValue.validator = executionCondition.toValidator()
                val newState = state.copy(
                    selectedExecutionCondition = executionCondition,
                    valueState = newValue
                )
                reducer.createStateWithEffect(
                    newState,
                    ConditionRepository.createStateHolder(store)
                )
            } else {
                Transition(state, emptyList())
            }
        }

        is ValueChange -> {
            if (state is EditingState) {
                // Only the field text changes; within this reducer only ConditionTrigger
                // recomputes doneButtonEnabled.
                val newState = state.copy(
                    valueState = state.valueState.copyWithText(event.value)
                )
                reducer.createStateWithEffect(
                    newState,
                    ConditionRepository.createStateHolder(store)
                )
            } else {
                Transition(state, emptyList())
            }
        }

        LoadEvent -> {
            if (state is EditingState) {
                // Submitting with push on repeats the permission check, and the LoadEvent itself
                // becomes the pending event.
                if (state.pushChecked
                    && !PermissionRequestHelper.isGranted(store.permissionManager.context)
                ) {
                    store.pendingState = event
                    store.requestChannel.emit(ConditionCheck)
                    reducer.createState(state)
                } else {
                    // submitConditionSuspend and updateLambda are called while this transition is
                    // built, and their results become the two effects.
                    val newState = LoadingState(state)
                    reducer.createStateWithEffect(
                        newState,
                        Effect(store.submitConditionSuspend(state))
                    )
                        .setEffects(Effect(store.updateLambda()))
                }
            } else {
                Transition(state, emptyList())
            }
        }

        // Works in any state: keeps it and adds only the effect built from updateLambda.
        ClearEvent -> {
            reducer.createStateWithEffect(
                state,
                Effect(store.updateLambda())
            )
        }

        is LoadedNotification -> {
            val value = event.value
            // The loaded record is kept in the store before the form is built from it.
            store.currentRecord = value

            // Defaults for a record with no blink entry: color Color.e and blink off.
            var tapColor = Color.e
            var selectedValueCheckBox = false

            // Only the first entry of each notification kind counts; a missing kind reads as
            // unchecked.
            value.notifications.filterIsInstance<NotificationByBlink>().firstOrNull()
                ?.let { target ->
                    tapColor = Color(target.color)
                    selectedValueCheckBox = target.checked
                }

            // This value comes from the push entry and fills pushChecked below.
            val selectedBlinkCheckBox =
                value.notifications.filterIsInstance<NotificationByPush>()
                    .firstOrNull()?.checked
                    ?: false

            val selectedSoundCheckBox =
                value.notifications.filterIsInstance<NotificationBySound>()
                    .firstOrNull()?.checked ?: false

            // Picks the comparison from the first non-null bound in this order, so a record with
            // both lessThan and moreThan loads as LESS; with no bound set it falls back to EQUALS.
            val selectExecutionCondition = when (value) {
                is NotificationVariant1 -> {
                    when {
                        value.lessThan != null -> ExecutionCondition.LESS
                        value.moreThan != null -> ExecutionCondition.MORE
                        value.equalTo != null -> ExecutionCondition.EQUALS
                        value.notEqualTo != null -> ExecutionCondition.NOT_EQUALS
                        else -> ExecutionCondition.EQUALS
                    }
                }

                is NotificationVariant2 -> {
                    when {
                        value.equalTo != null -> ExecutionCondition.EQUALS
                        value.notEqualTo != null -> ExecutionCondition.NOT_EQUALS
                        else -> ExecutionCondition.EQUALS
                    }
                }
            }

            // The cursor goes after the last character: text "12" gives TextRange(2, 2), empty
            // text gives TextRange.Zero. Done starts disabled until ConditionTrigger runs
            // checkEnabledButton.
            val loadedState = EditingState(
                selectedExecutionCondition = selectExecutionCondition,
                executionConditions = ExecutionCondition.entries.toList(),
                valueState = ValidatedTextField(
                    TextFieldValue(
                        text = value.text,
                        selection = if (value.text.lastIndex >= 0) value.text.length
                            .let { TextRange(it, it) } else TextRange.Zero
                    )
                ),
                blinkChecked = selectedValueCheckBox,
                blinkColor = tapColor,
                pushChecked = selectedBlinkCheckBox,
                soundChecked = selectedSoundCheckBox,
                doneButtonEnabled = false,
                widgetPropertyId = value.widgetPropertyId
            )
            reducer.createStateWithEffect(
                loadedState,
                ConditionRepository.createStateHolder(store)
            )
        }

        // Recomputes only doneButtonEnabled from the current form.
        ConditionTrigger -> {
            if (state is EditingState) {
                reducer.createState(checkEnabledButton(state))
            } else {
                Transition(state, emptyList())
            }
        }

        ConditionPickerTrigger -> {
            if (state is EditingState) {
                reducer.createStateWithEffect(state, Effect(store.conditionPickerLambda()))
            } else {
                Transition(state, emptyList())
            }
        }

        ConditionLoadTrigger -> {
            // When run, the effect sends ConditionLoadEvent on requestChannel and returns null as
            // its result.
            reducer.createStateWithEffect(state, Effect {
                store.requestChannel.emit(ConditionLoadEvent)
                null
            })
        }

        ConditionUpdateTrigger -> {
            // Keeps the state, with effects from fetchRecordSuspend and updateLambda chained
            // through setEffects.
            reducer.createStateWithEffect(state, Effect(store.fetchRecordSuspend()))
                .setEffects(Effect(store.updateLambda()))
        }
    }
}

/**
 * Done is enabled when the value passes its validator and at least one of blink, push or sound is
 * on; negating the AND of the three negations gives their OR. Example: valid text with only push
 * on gives (true && false && true).not() = true; all three off gives false.
 */
fun checkEnabledButton(state: EditingState): EditingState {
    return state.copy(
        doneButtonEnabled = state.valueState.isValid()
                && (state.blinkChecked.not()
                && state.pushChecked.not()
                && state.soundChecked.not()).not()
    )
}

suspend fun reduceScenes(
    state: ScenesState,
    event: ScenesEvent,
    store: ScenesStore,
    reducer: Reducer
): Transition {
    val logger = Logging.logger
    logger.log("onEvent($event)")
    return when (event) {
        // Rebuilds from the store, ignoring the passed state.
        ScenesRefresh -> {
            reducer.createState(store.currentState())
        }

        is ItemClick -> {
            val sceneUI = event.item
            logger.log("onClickScene sceneUI:" + sceneUI.scene.name)
            val selection = store.selection
            // Clicks change the selection only while at least one scene is selected; otherwise the
            // click just refreshes the state.
            if (selection.items.isNotEmpty()) {
                // A click on an already selected scene removes it from the selection.
                if (selection.items.any { it == sceneUI }) {
                    // Deselecting clears the item's own flag, assigns a new list without it to
                    // selection.state, then returns early so itemSelected is not called.
                    sceneUI.selectedState.value = false
                    val list = selection.state.value.toMutableList()
                    list.remove(sceneUI)
                    selection.state.value = list
                    return reducer.createState(store.currentState())
                }
                store.itemSelected(sceneUI)
            }
            reducer.createState(store.currentState())
        }

        is ItemSelected -> {
            // store.itemSelected runs while this transition is built; its result is wrapped as the
            // effect and the state is unchanged.
            reducer.createState(state)
                .setEffects(Effect(store.itemSelected(event.item)))
        }

        is SceneStateChange -> {
            // sceneSwitch is called with the scene and its new active flag, and its result becomes
            // the effect.
            reducer.createState(state)
                .setEffects(Effect(store.sceneSwitch(event.scene, event.active)))
        }

        is ClickDispatch -> {
            // clickDispatch already returns the effect, so it goes to setEffects as is.
            reducer.createState(state)
                .setEffects(store.clickDispatch(event))
        }

        CtrlButtonClick -> {
            reducer.createState(state)
                .setEffects(Effect(store.scenesRefreshAction()))
        }
    }
}
