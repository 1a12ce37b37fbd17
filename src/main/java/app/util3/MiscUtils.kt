/*
 * One class implements several unrelated interfaces; its type field picks the clock that now()
 * reads. The other overrides either return fixed results (a no-op logger, no template, a rethrown
 * corruption exception) or delegate (analytics component creation and wrapping registrar
 * components). The companion parses timestamps by trying each TimeFormat in turn, builds mock
 * widget UIs from fixed state and a sample value, and makes a default server config. svgToDrawable
 * renders SVG bytes into a PictureDrawable. The only state is the type fixed at construction.
 */
package app.util3

import android.graphics.drawable.PictureDrawable
import android.os.SystemClock
import android.view.View
import androidx.datastore.core.CorruptionException
import app.broker3.Direction
import app.connection.ServerDefaults as ConnectionDefaults
import app.connection.DisconnectedState
import app.connection.ServerConfig
import app.logging.AppLogger
import app.model.WidgetPropertyData
import app.data.entity.WidgetGroup as NamedEntry
import app.storage.CorruptionFallback
import app.template.Template
import app.template.TemplateSource
import app.time.TimeFormat
import app.time.TimeProvider
import android.util.TypedValue
import app.widget.model.WidgetModel
import app.widget.property.WidgetProperty
import app.widget.state.MultiWidgetUI
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.toInstant
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger
import java.io.ByteArrayInputStream
import java.util.Date
import java.util.UUID

class MiscUtils(val type: Int) :
    TemplateSource,
    CorruptionFallback,
    TimeProvider,
    ComponentFactory<Any>,
    ILoggerFactory,
    ComponentRegistrarProcessor {

    /**
     * Both arguments are ignored and type is always 4, so now() uses wall-clock time for instances
     * built this way.
     */
    constructor(type: Int, variant: Int) : this(4)

    companion object {

        // runCatching absorbs each parse failure so the next format is tried; the first success
        // returns from parseTime directly through the inline lambda. When every format fails, it
        // logs a warning and returns null. A plain digit string fails the date parsers and is
        // accepted by ordinal 5 as milliseconds.
        fun parseTime(
            time: String
        ): Long? {
            for (curFormat in TimeFormat.entries) {
                runCatching {
                    // one branch per TimeFormat entry, in declaration order
                    return when (curFormat.ordinal) {
                        // A LocalDateTime has no offset, so it is read in the device's current
                        // default zone, and the same text can give different instants on different
                        // devices.
                        0 -> LocalDateTime.parse(time)
                            .toInstant(TimeZone.currentSystemDefault())
                            .toEpochMilliseconds()

                        1 -> DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(time)
                            .toInstantUsingOffset()
                            .toEpochMilliseconds()

                        // The format is rebuilt from the patternUTC builder extension on every
                        // call.
                        2 -> buildWithConfig {
                                            patternUTC() }.parse(time)
                            .toInstantUsingOffset()
                            .toEpochMilliseconds()

                        3 -> DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(time)
                            .toInstantUsingOffset()
                            .toEpochMilliseconds()

                        4 -> DateTimeComponents.Formats.RFC_1123.parse(time)
                            .toInstantUsingOffset()
                            .toEpochMilliseconds()

                        // toLong throws NumberFormatException for non-digits or values outside the
                        // Long range, and runCatching catches it.
                        5 -> time.toLong()

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            AppLogger.warn("Can't parsed time: $time")
            return null
        }

        fun buildWithConfig(
            block: DateTimeFormatBuilder.WithDateTimeComponents.() -> Unit
        ): DateTimeFormat<DateTimeComponents> =
            DateTimeComponents.Format(block)

        // Both map passes change the same WidgetProperty objects in place, so primary and group
        // hold identical objects, and each widget ends up with the flows set by the second pass;
        // every widget gets its own MutableStateFlow, but all share one DisconnectedState.
        fun createMockData(data: List<WidgetProperty>): MultiWidgetUI {
            val state = DisconnectedState(null)
            val primary = data.map { widget ->
                widget.stateTrigger = MutableStateFlow(state)
                widget.rawState = MutableStateFlow(
                    createRawMessage(
                        "99.9",
                    )
                )
                widget
            }

            val entry = NamedEntry(7, 0L, "")
            val group = data.map { widget ->
                widget.stateTrigger = MutableStateFlow(state)
                widget.rawState = MutableStateFlow(
                    createRawMessage(
                        "99.9",
                    )
                )
                widget
            }

            val model: WidgetModel = WidgetModel(0L, "mock", entry, group, true, 0)

            // The UI receives primary copied into a new ArrayList.
            val widgetUi = MultiWidgetUI(model, ArrayList(primary))
            return widgetUi
        }

        // Converts a fixed 10 dp to pixels with the view's display metrics, so a density of 2.0
        // gives 20f; the view only supplies the metrics.
        fun dpToPx(
            view: View
        ): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, view.resources.displayMetrics)
        }

        fun buildConnectionConfig(): ServerConfig {
            // The first five characters of a random UUID string are hex digits, so each config
            // gets a short random name suffix.
            val uniqueId = UUID.randomUUID().toString().substring(0, 5)
            return ServerConfig(
                name =  buildString {
                    append("android_dashboard_")
                    append(uniqueId) },
                protocol = ConnectionDefaults.protocol,
                url = "",
                port = 1883,
                login = "",
                pass = "",
                tls = false
            )
        }

        // Date() is called twice, so the two timestamps can differ if the clock ticks between the
        // calls.
        fun createRawMessage(message: String): WidgetPropertyData =
            WidgetPropertyData(
                subId = 0L,
                rawTopic = "rawTopic",
                value = message,
                typeSub = Direction.RECEIVED,
                unixTime = Date().time,
                unixTimeOfData = Date().time
            )
    }

    // type 16 measures time since boot, every other type wall-clock time
    override fun now(): Long =
        when(type) {
            16 -> SystemClock.elapsedRealtime()
            else -> System.currentTimeMillis()
    }

    /**
     * Every name gets the same shared NOP logger, so nothing logged through it produces output.
     */
    override fun getLogger(name: String): Logger = NOPLogger.NOP_LOGGER

    override fun get(templateId: String): Template? = null

    /**
     * Always rethrows the corruption exception and never returns a value.
     */
    override fun handle(
        exception: CorruptionException
    ): Any = throw exception

    override fun create(
        container: ComponentContainer
    ) : Any = AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    /**
     * Components with a non-null name are replaced by a copy whose factory forwards to the
     * original factory; unnamed components pass through unchanged. List order and count are kept.
     */
    override fun processRegistrar(
        registrar: ComponentRegistrar
    ): List<Component<*>> {
        val wrappedComponents = ArrayList<Component<*>>()
        for (component in registrar.components) {
            var newComponent: Component<*> = component
            val name = component.name
            if (name != null) {
                @Suppress("UNCHECKED_CAST")
                val typed = component as Component<Any>
                // The original factory is called only when the container creates the component,
                // not while wrapping.
                newComponent = typed.withFactory { container ->
                    typed.factory.create(container)
                }
            }
            wrappedComponents.add(newComponent)
        }
        return wrappedComponents
    }

    /**
     * Uses the viewBox size when the document has one, and otherwise its width and height;
     * SVGParseException gives null, while other exceptions propagate.
     */
    fun svgToDrawable(
        data: ByteArrayInputStream
    ) : PictureDrawable? {
        try {
            val svg = SVG.getFromInputStream(data)
            val bounds = svg.documentViewBox

            var widthWithDpi = 0f
            var heightWithDpi = 0f
            if (bounds == null) {
                widthWithDpi = svg.documentWidth
                heightWithDpi = svg.documentHeight
            } else {
                widthWithDpi = bounds.width()
                heightWithDpi = bounds.height()
            }
            // A viewBox covering the document size is added only when none exists and both sizes
            // are positive; for example, 24 by 24 without a viewBox gets (0, 0, 24, 24).
            if (bounds == null && widthWithDpi > 0f && heightWithDpi > 0f) {
                svg.setDocumentViewBox(0f, 0f, widthWithDpi, heightWithDpi)
            }

            return PictureDrawable(svg.renderToPicture())
        } catch (e: SVGParseException) {
            return null
        }
    }
}
