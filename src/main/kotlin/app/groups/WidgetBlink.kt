package app.groups

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import app.model.WidgetPropertyData
import app.notification.NotificationByBlink
import app.widget.notification.StringLookupFunction
import app.widget.property.WidgetProperty2
import com.solderen.mqttclient.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The blink of a widget on the dashboard (NotificationPipeline's blink mode; that file is out with its
 * chart mode): while the latest value of one of its properties meets a condition that holds an
 * enabled blink, the widget pulses in that blink's colour.
 */
fun Modifier.blink(reducer: GroupReducer, properties: Collection<WidgetProperty2>): Modifier = this then composed {
    val blinks = properties.map { property ->
        val data by remember(property.id) { flow { emitAll(reducer.valueFlow(property.id)) } }.collectAsState(null)
        property.blinkOf(data)
    }
    val blink = blinks.firstOrNull { it != null } ?: return@composed Modifier
    var lit by remember { mutableStateOf(true) }
    LaunchedEffect(blink) {
        while (true) {
            delay(500)
            lit = !lit
        }
    }
    val blinking = stringResource(R.string.notification_blinking)
    Modifier.semantics { stateDescription = blinking }.drawBehind { if (lit) drawRect(Color(blink.color).copy(alpha = 0.6f)) }
}

/** The first enabled blink of a condition that the value, as the property shows it, meets. */
fun WidgetProperty2.blinkOf(data: WidgetPropertyData?): NotificationByBlink? {
    val phrase = data?.let { display(it.value) } ?: return null
    return notificationExecutionConditions.orEmpty().firstNotNullOfOrNull { condition ->
        if (condition.matches(phrase, StringLookupFunction(this, 0))) {
            condition.notifications.filterIsInstance<NotificationByBlink>().firstOrNull { it.enabled }
        } else null
    }
}
