/*
 * In push mode, decides whether a new widget property value should raise a push notification and
 * builds it. In its other mode, handles notification-permission and navigation UI events. Push
 * mode keeps the previous value in a shared Ref and fires only on an edge: the new value differs
 * from the last, satisfies the conditions, and the last one did not. Each call logs the decision,
 * replaces the remembered value and emits a PushNotificationData or null downstream.
 * NotificationPushFlow builds a new collector for each collect call, so the remembered state lives
 * in the Ref it passes in.
 */
package app.widget.notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import app.logging.AppLogger
import app.event2.Navigation
import app.event2.NavigationEvent
import app.event2.UiEvent
import app.flow.FlowCollector
import app.model.WidgetPropertyData
import app.notification.NotificationExecutionConditions
import app.notification.PushNotificationData
import app.util.DateFormats
import app.util.FloatParsers
import app.util.IconResolver
import app.ui.util.DivUtilsKt
import app.widget.property.NumericWidgetProperty
import app.widget.property.WidgetProperty2
import app.core.NavigationState
import app.core.MutableFlow
import app.core.MutableStateHolder
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import app.event2.PermissionRequestEvent
import app.event2.PermissionResultEvent
import app.compose2.handleNavigationEvent

// Pipeline worker that either (a) converts a WidgetPropertyData into a PushNotificationData
// (when a push-type rule matches) or (b) processes navigation/permission UiEvents.
// The two modes share one class but use different field assignments:
//   mode=0  property→push: downstream FlowCollector gets a PushNotificationData or null.
//   mode=1  UiEvent handler: Navigation / PermissionRequest / PermissionResult events.

class NotificationPushCollector(
    // mode 0: FlowCollector<Any?>  |  mode 1: Context
    private val upstream: Any?,
    // mode 0: Ref.ObjectRef<WidgetPropertyData?> holding the last seen data  |  mode 1: NavigationState
    private val lastState: Any?,
    // mode 0: NotificationExecutionConditions  |  mode 1: MutableFlow<NavigationEvent?>
    private val conditions: Any?,
    // mode 0: String used as the notification tag  |  mode 1: NavigationState
    private val tag: Any?,
    // mode 0: WidgetProperty2 (the widget type converter)  |  mode 1: MutableStateHolder<Boolean>
    private val repo: Any?,
    // mode 0: ExecutionConditionsQuery  |  mode 1: MutableStateHolder<Boolean>
    private val owner: Any?,
    // 0 = property-to-push mode, 1 = UiEvent handler mode.
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Any kind other than 0 is treated as a UI event.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emitPush(value)
            else -> emitUiEvent(value)
        }
    }

    private suspend fun emitPush(value: Any?) {
        val props = value as WidgetPropertyData?
        val widgetProperty2 = repo as WidgetProperty2
        // A var because numeric properties reformat this text before it goes into the message.
        var currentText: String? = if (props != null) widgetProperty2.convert(props.value) else null

        val ref = lastState as Ref.ObjectRef<WidgetPropertyData?>
        // The previous value must be read here, before it is overwritten after logging.
        val lastProps = ref.element

        val conditions = conditions as NotificationExecutionConditions
        val stringLookup = StringLookupFunction(widgetProperty2, 1)

        // A first value that matches has a null lastProps and pushes. If the last value matched
        // and the new one also matches, nothing is pushed until a non-matching value resets the
        // edge, so consecutive matches such as 25 then 26 push once.
        val matches = currentText != null &&
            currentText != lastProps?.value &&
            conditions.matches(currentText, stringLookup) &&
            (lastProps == null || !conditions.matches(lastProps.value, StringLookupFunction(widgetProperty2, 2)))

        // The previous and current dates and times feed only the log line, and they are null when
        // there is no earlier or current data.
        val prevValue = lastProps?.value
        val prevDate = lastProps?.let { DateFormats.formatDate(it.unixTime) }
        val prevTime = lastProps?.let { DateFormats.formatTime(it.unixTime) }
        val currentDate = props?.let { DateFormats.formatDate(it.unixTime) }
        val currentTime = props?.let { DateFormats.formatTime(it.unixTime) }

        AppLogger.log(
            buildString {
                append("needPush=").append(matches)
                append(", lastData=").append(prevValue)
                    .append(" (").append(prevDate).append(" ").append(prevTime).append(") ")
                    .append(",currentDate=").append(currentText).append(" (")
                    .append(currentDate).append(" ").append(currentTime).append(")")
            }
        )

        // The Ref is updated whether or not a push happens. A null input stores null, so the next
        // matching value is treated as the first one.
        ref.element = props

        val notification: PushNotificationData? = if (matches) {
            if (currentText != null) {
                // Numeric properties re-render the text at the property's precision. Unparsable
                // text such as "abc" falls back to 0f before formatting.
                if (widgetProperty2 is NumericWidgetProperty) {
                    val num = FloatParsers.parseFloatOrNull(currentText) ?: 0f
                    currentText = DivUtilsKt.formatFloat(widgetProperty2.precision, num)
                }
            } else {
                currentText = null
            }
            val message = "${props?.let { DateFormats.formatTime(it.unixTime) }} - $tag: $currentText"
            // Long.toInt keeps only the low 32 bits of the property id.
            val id = widgetProperty2.id.toInt()
            val icon = IconResolver.resolve(widgetProperty2.icon)
            val widgetId = widgetProperty2.widgetId.toString()
            val id2 = widgetProperty2.id.toString()
            // The deep link carries the widget id and then the property id as two path segments.
            val uri = Uri.Builder()
                .scheme("app")
                .authority("mqttclient.example")
                .appendPath(widgetId)
                .appendPath(id2)
                .build()
            PushNotificationData(id, message, tag as String, icon, uri)
        } else {
            null
        }

        (upstream as FlowCollector<Any?>).emit(notification)
    }

    private suspend fun emitUiEvent(value: Any?) {
        val event = value as UiEvent
        when {
            event == PermissionRequestEvent -> {
                // The flag is only ever set to true here, and only when POST_NOTIFICATIONS is not
                // granted. A granted permission leaves it as it was.
                val hasPermission = ContextCompat.checkSelfPermission(
                    upstream as Context,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    (repo as MutableStateHolder<Boolean>).value = true
                }
            }
            // Any permission result sets this flag to true, whether the user granted the
            // permission or not.
            event == PermissionResultEvent -> {
                (owner as MutableStateHolder<Boolean>).value = true
            }
            // Navigation events are handed on together with both navigation states and the mutable
            // event flow.
            event is Navigation -> {
                handleNavigationEvent(
                    event.event,
                    lastState as NavigationState,
                    conditions as MutableFlow<NavigationEvent?>,
                    tag as NavigationState
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
