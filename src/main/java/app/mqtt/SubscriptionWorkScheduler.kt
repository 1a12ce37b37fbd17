/*
 * Holds three separate static helpers that share no state and need no call order. One draws a
 * regulator widget property as a value indicator with a color picker over it. One turns a declared
 * type code and a raw string into a typed StoredValue. One queues SubscriptionWorker as unique
 * one-time work.
 */
package app.mqtt

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.color.ColorParsers
import app.common.StringHelpers
import app.convert.IntConversions
import app.enums.EnumOrdinals
import app.storedvalue.BooleanStoredValue
import app.storedvalue.ColorStoredValue
import app.storedvalue.DoubleStoredValue
import app.storedvalue.LongStoredValue
import app.storedvalue.StringStoredValue
import app.storedvalue.UrlStoredValue
import app.ui.image.ColorPickerUi
import app.ui.indicator.ValueIndicator
import app.values.StoredValue
import widget.property.RegulatorWidgetProperty
import com.solderen.mqttclient.data.service.SubscriptionWorker
import com.yandex.div.core.expression.storedvalues.StoredValueDeclarationException
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException

object SubscriptionWorkScheduler {
    @JvmStatic
    @Composable
    fun renderProperty(
        modifier: Modifier,
        property: RegulatorWidgetProperty,
    ) {
        // Box stacks its children, so the color picker is drawn over the indicator; the indicator
        // sees null until valueFlow first emits.
        Box {
            ValueIndicator(8, Modifier, property.valueFlow.collectAsState(null), 0L, 0L)
            ColorPickerUi.ColorPicker(modifier, property)
        }
    }

    @JvmStatic
    @Throws(StoredValueDeclarationException::class)
    fun parseStoredValue(declType: Int, name: String, newValue: String): StoredValue {
        // Codes 0 to 5 select string, long, boolean, double, color and url; any other ordinal
        // throws NoWhenBranchMatchedException.
        return when (EnumOrdinals.ordinal(declType)) {
            0 -> {
                StringStoredValue(name, newValue)
            }

            1 -> {
                // Only whole decimal numbers that fit in a Long parse, so "12.5" or
                // "99999999999999999999" end as StoredValueDeclarationException.
                val longValue = try {
                    newValue.toLong()
                } catch (th: NumberFormatException) {
                    throw StoredValueDeclarationException(cause = th)
                }
                LongStoredValue(name, longValue)
            }

            2 -> {
                val booleanValue = try {
                    // Text is tried first, and the integer path is used only when toBooleanOrNull
                    // returns null; if it returns null for "1.5", toInt fails and the declaration
                    // exception is thrown.
                    StringHelpers.toBooleanOrNull(newValue) ?: IntConversions.toBoolean(
                        try {
                            newValue.toInt()
                        } catch (th: NumberFormatException) {
                            throw StoredValueDeclarationException(cause = th)
                        }
                    )
                } catch (th: IllegalArgumentException) {
                    throw StoredValueDeclarationException(cause = th)
                }
                BooleanStoredValue(name, booleanValue)
            }

            3 -> {
                val doubleValue = try {
                    // Kotlin double parsing also accepts exponent forms, so "1e3" stores 1000.0.
                    newValue.toDouble()
                } catch (th: NumberFormatException) {
                    throw StoredValueDeclarationException(cause = th)
                }
                DoubleStoredValue(name, doubleValue)
            }

            4 -> {
                ColorStoredValue(
                    name,
                    ColorParsers.stringToColor.invoke(newValue) ?: throw StoredValueDeclarationException(
                        "Wrong value format for color stored value: '$newValue'"
                    )
                )
            }

            5 -> {
                try {
                    try {
                        // The URL object only checks the format and is dropped; UrlStoredValue
                        // keeps the original string.
                        URL(newValue)
                    } catch (e: MalformedURLException) {
                        throw IllegalArgumentException("Invalid url $newValue")
                    }
                } catch (th: IllegalArgumentException) {
                    throw StoredValueDeclarationException(cause = th)
                }
                UrlStoredValue(name, newValue)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun enqueueSubscriptionWork(workManager: WorkManager) = with(workManager) {
        // REPLACE cancels any queued or running work under the same unique name, so repeated calls
        // leave one SubscriptionWorker request under that name.
        val existingWorkPolicy = ExistingWorkPolicy.REPLACE
        // Empty constraints let the work run at any time, and retries back off exponentially from
        // 30 seconds: 30, 60, 120 and so on.
        val build2 = OneTimeWorkRequestBuilder<SubscriptionWorker>()
            .setConstraints(Constraints.Builder().build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
            .build()

        // The expression body returns the Operation that enqueueUniqueWork produces.
        enqueueUniqueWork(
            "SubscriptionWorker",
            existingWorkPolicy,
            build2
        )
    }
}
