/*
 * Packs many small no-argument UI callbacks into one Function0. Each instance holds two captured
 * values and a case index, and invoke picks the branch by that index, casting the two values to
 * the types that branch expects. Callers must pair each index with values of matching types,
 * because a mismatch fails with ClassCastException only when the callback runs. Every branch
 * returns Unit except 18, which returns a new FlowWrapper.
 */
package app.ui.action

import app.binding.BindingEntry
import app.binding.release
import app.color.ColorTransformDefaults
import app.color.ColorTransformer
import app.common.OnDismissCallback
import app.core.ProjectContext
import app.dialog.DiscardChangesDialog
import donate.product.DonateProduct
import app.donate2.DonateViewModel
import app.group2.GroupEditViewModel
import app.groups.BrokerGroupViewModel
import app.groups.GroupIntent
import app.lazylayout.LazyLayoutModel
import app.model.PropertyModel
import app.navigation.NavigationState
import app.notification.NotificationExecutionConditions
import app.permission.PermissionHost
import app.publish.PublishViewModel
import app.settings.SettingsEvent
import app.sheet.SheetState
import app.sheet.SheetValue
import app.sync.SyncObserver
import app.ui.content.ValidatedTextField
import app.ui.content.launchSafely
import widget.property.BooleanWidgetPropertyUI
import widget.property.FlowWrapper
import widget.property.NumericWidgetPropertyUi
import widget.property.PropertyHolder
import widget.property.RegulatorWidgetProperty
import app.widgetevent.ShowDialogEvent
import app.widget5.WidgetReducer
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.graphics.luminance
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Unchecked casts to generic function and state types are suppressed because the captured values
 * are stored as Any?.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingLambda(private val _identity1: Any?, private val _caseIndex: Int, private val _identity2: Any?) : Function0<Any?> {


    /**
     * Builds the case 17 callback with the arguments swapped: the event function goes to
     * _identity1 and the dismiss callback, which may be null, goes to _identity2.
     */
    constructor(onDismiss: OnDismissCallback?, onEvent: KFunction<*>) : this(onEvent, 17, onDismiss)

    override operator fun invoke(): Any? {
        // Any index outside 0 to 18 falls through to the else branch, so an unknown index is never
        // rejected.
        return when (_caseIndex) {
            0 -> {
                val onDismiss = _identity2 as OnDismissCallback?
                (_identity1 as CoroutineScope).launch {
                    // Waits 350 ms in the given scope before dismissing, while invoke itself
                    // returns at once; if the scope is cancelled within that time, the dismiss is
                    // skipped.
                    delay(350L)
                    onDismiss?.dismiss()
                }
                Unit
            }
            1 -> {
                val viewModel = _identity1 as GroupEditViewModel
                // When any items are selected, a discard-changes dialog is shown instead of
                // leaving the screen, so selections are not dropped silently.
                if (viewModel.state.selectedItems.value.isNotEmpty()) {
                    viewModel.onEvent(ShowDialogEvent(DiscardChangesDialog))
                } else {
                    (_identity2 as NavigationState).navigateUp()
                }
                Unit
            }
            2 -> {
                val product = _identity2 as DonateProduct
                val viewModel = _identity1 as DonateViewModel
                val productId = product.id
                // The start event is logged before the purchase launches, so it is recorded even
                // if the purchase later fails.
                viewModel.analytics.logEvent("donate_purchase_start", productId)
                viewModel.launchSafely(viewModel) {
                    viewModel.purchase(productId)
                }
                Unit
            }
            3 -> {
                // When navigateUp returns false because there is nothing to pop, the activity is
                // finished if one was given, so going back from the root screen closes it.
                if (!(_identity1 as NavigationState).navigateUp()) {
                    (_identity2 as Activity?)?.finish()
                }
                Unit
            }
            4 -> {
                (_identity1 as BrokerGroupViewModel).onIntent(GroupIntent.Confirm)
                (_identity2 as MutableState<Boolean>).value = false
                Unit
            }
            5 -> {
                (_identity1 as Function1<Int, Any?>).invoke((_identity2 as ParcelableSnapshotMutableFloatState).floatValue.toInt())
                Unit
            }
            6 -> {
                val model = _identity2 as LazyLayoutModel
                (_identity1 as CoroutineScope).launch {
                    model.scrollToItem(0)
                }
                Unit
            }
            7 -> {
                (_identity2 as MutableState<Boolean>).value = false
                release(_identity1 as BindingEntry)
                Unit
            }
            8 -> {
                (_identity1 as Function1<BooleanWidgetPropertyUI, Any?>).invoke(_identity2 as BooleanWidgetPropertyUI)
                Unit
            }
            9 -> {
                (_identity1 as Function1<NumericWidgetPropertyUi, Any?>).invoke(_identity2 as NumericWidgetPropertyUi)
                Unit
            }
            10 -> {
                (_identity1 as Function1<RegulatorWidgetProperty, Any?>).invoke(_identity2 as RegulatorWidgetProperty)
                Unit
            }
            11 -> {
                (_identity1 as Function1<PropertyModel, Any?>).invoke(_identity2 as PropertyModel)
                Unit
            }
            12 -> {
                (_identity1 as Function1<PropertyHolder, Any?>).invoke(_identity2 as PropertyHolder)
                Unit
            }
            13 -> {
                // The field's text is read when the callback runs, not when it was created.
                val topic = ((_identity2 as ParcelableSnapshotMutableState<*>).value as ValidatedTextField).textFieldValue.text
                (_identity1 as PublishViewModel).publish(topic)
                Unit
            }
            14 -> {
                // The settled value decides the target, so any value other than EXPANDED leads to
                // EXPANDED.
                val current = (_identity2 as SheetState).draggableState.currentValue
                // Toggle between the expanded and collapsed sheet
                val target = if (current == SheetValue.EXPANDED) SheetValue.COLLAPSED else SheetValue.EXPANDED
                (_identity1 as Function1<SheetValue, Any?>).invoke(target)
                Unit
            }
            15 -> {
                (_identity2 as MutableState<Boolean>).value = false
                (_identity1 as PermissionHost).launch("android.permission.POST_NOTIFICATIONS")
                Unit
            }
            16 -> {
                (_identity1 as Function1<NotificationExecutionConditions, Any?>).invoke(_identity2 as NotificationExecutionConditions)
                Unit
            }
            17 -> {
                (_identity2 as OnDismissCallback?)?.dismiss()
                (_identity1 as Function1<Any?, Any?>).invoke(SettingsEvent.Close)
                Unit
            }
            18 -> {
                val app = _identity1 as ProjectContext
                // This is the only branch that returns a value: a new FlowWrapper built from the
                // context's flowWrapper(), the fixed 27 and the reducer.
                FlowWrapper(app.flowWrapper(), 27, _identity2 as WidgetReducer)
            }
            else -> {
                val color = (_identity2 as SyncObserver).color
                // Luminance above 0.5 counts as light, so white (1.0) is light and black (0.0) is
                // not, and exactly 0.5 counts as dark.
                val isLight = color.luminance() > 0.5f
                (_identity1 as ColorTransformer).transform(color, isLight, ColorTransformDefaults.Default)
                Unit
            }
        }
    }
}
