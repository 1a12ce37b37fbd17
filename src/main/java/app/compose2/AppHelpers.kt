package app.compose2

import android.os.Build
import android.util.Log
import android.widget.EdgeEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.concurrent.ExecutorThreadFactory
import app.forms.FieldState
import app.forms.IconFieldContent
import app.forms.JsonPathFieldsContent
import app.forms.LabeledTextField
import app.store.Store
import app.store.StoreBuilder
import app.terminal.DataItem
import app.terminal.DataItemContent
import app.terminal.EventItem
import app.terminal.EventItemRow
import app.terminal.IconStyle
import app.terminal.IncomingDataItem
import app.terminal.StatusItem
import app.terminal.TerminalFrame
import app.terminal.TerminalItem
import app.terminal.WidgetIcon
import app.topics.TopicFormat
import app.types.ContentType
import app.types.TypeOptions
import app.types.TypeSelectorIcon
import app.types.TypeSelectorValue
import app.ui.AppDialog
import app.ui.LoadingIndicator
import app.ui.SettingsRow
import app.ui.SwitchThumb
import app.ui.TopBarAction
import app.ui.TopBarActions
import app.ui.TopBarNavigationIcon
import app.ui.arrowIcon
import app.widgets.ButtonWidget
import app.widgets.RangeWidget
import app.widgets.RangeWidgetView
import app.widgets.ToggleWidget
import app.widgets.ToggleWidgetView
import app.widgets.Widget
import app.widgets.WidgetContainer
import app.widgets.WidgetEvent
import app.widgets.WidgetMenu
import com.yandex.div.evaluable.EvaluableException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.IllegalArgumentException as ParseException
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.serialization.descriptors.capturedKClass

object AppHelpers {
    const val INITIAL_MODE = 0
    const val FLAG_NONE = 0
    const val FLAG_EMPTY = 0
    const val FLAG_PENDING = 0
    var sharedCache: ImageVector? = null

    fun createExecutor(isTaskExecutor: Boolean): ExecutorService {
        val factory = ExecutorThreadFactory(isTaskExecutor)
        // The pool size is always between 2 and 4. One CPU gives 2 threads, four CPUs give 3, and
        // eight or more give 4.
        return Executors.newFixedThreadPool(
            Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
            factory
        )
    }

    fun createStore(configBlock: (StoreBuilder) -> Unit): Store {
        val builder = StoreBuilder()
        // The builder is configured before validation. A missing initialState is reported before a
        // missing reducer.
        configBlock(builder)

        val initialState = builder.initialState
            ?: throw IllegalStateException("initialState must be defined")
        val stateFlow = MutableStateFlow(initialState)

        val reducer = builder.reducer
            ?: throw IllegalStateException("reduce {  } must be declared")

        return Store(stateFlow, reducer, builder.config)
    }

    // Tries the parser branches depth-first and reports the collected errors if none consumes the whole input.
    fun parseInput(structure: Qa.q_2, input: CharSequence, initialContainer: Qa.c_2): Qa.c_2 {
        val failures = ArrayList<Qa.k_2>()
        val left = mutableListOf(Qa.l_2(initialContainer, structure, 0))
        outer@ while (true) {
            val top = left.removeLastOrNull() ?: break
            val output = top.a.a()
            val pathEdge = top.b
            var errorPos = top.c
            for (operation in pathEdge.a) {
                // Each operation returns either an Int, the position where the next operation
                // starts, or a failure. A failure abandons this branch and keeps the error for the
                // final report.
                when (val e = operation.a(output, input, errorPos)) {
                    is Int -> errorPos = e
                    is Qa.k_2 -> {
                        failures.add(e)
                        continue@outer
                    }
                    else -> error("Unexpected parse result: $e")
                }
            }

            val tail = pathEdge.b
            if (tail.isEmpty()) {
                // A branch succeeds only if it consumes the whole input. Stopping early is
                // recorded as a failure at the stop position, and the next stacked branch is
                // tried.
                if (errorPos == input.length) {
                    return output
                }
                failures.add(Qa.k_2(errorPos, Qa.n_2.g))
                continue
            }

            // Children go onto the stack last-first, so tail[0] is popped next. Branches are
            // therefore explored depth-first, in the order they are listed.
            for (i in tail.size - 1 downTo 0) {
                left.add(Qa.l_2(output, tail[i], errorPos))
            }
        }

        // The failures end up sorted by the comparator, so the report does not depend on the order
        // in which branches failed.
        if (failures.size > 1) {
            failures.sortWith(Qa.m_2(0))
        }
        val msg = if (failures.size == 1) {
            "Position ${failures[0].a}: ${failures[0].b()}"
        } else {
            // Capacity is a rough guess of about 33 characters per "Position n: ..." entry, which
            // avoids regrowing the buffer for typical error lists.
            val builder = StringBuilder(failures.size * 33)
            failures.joinTo(builder, ", ") { "Position ${it.a}: ${it.b()}" }
            builder.toString()
        }
        // Every path that reaches this point has recorded at least one failure, because each
        // popped branch either returns, records a failure or pushes children.
        throw ParseException(msg)
    }

    // --- Logger ---
    private const val COMPOSE_MAX_LOG_LENGTH = 23
    private const val LOG_TAG_PREFIX = "TRuntime"
    fun logTag(tag: String): String {
        val fullTag = "$LOG_TAG_PREFIX.$tag"
        // Before API 26, Android rejects log tags longer than 23 characters. The "TRuntime."
        // prefix takes 9 characters, so only the first 14 characters of the tag survive.
        if (Build.VERSION.SDK_INT < 26 && fullTag.length > COMPOSE_MAX_LOG_LENGTH) {
            return fullTag.take(COMPOSE_MAX_LOG_LENGTH)
        }
        return fullTag
    }

    fun logDebug(name: String, format: String, obj: Any?) {
        val tag = logTag(name)
        // The message is formatted only when the level is enabled, so suppressed debug logs cost
        // no formatting.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            val message = format.format(obj)
            Log.d(tag, message)
        }
    }

    fun logError(name: String, message: String, ex: Exception?) {
        val tag = logTag(name)
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, ex)
        }
    }

    fun formatCall(name: String, args: List<Any>): String {
        // For example, formatCall("len", listOf("ab", 3)) gives "len('ab', 3)".
        return args.joinToString(prefix = "$name(", postfix = ")", transform = { describeValue(it) })
    }

    fun extractSpan(g: kotlinx.serialization.descriptors.SerialDescriptor): ta.c_2? =
        g.capturedKClass

    fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
        // Before API S there is no readable pull distance, so 0 is reported.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            edgeEffect.distance
        } else {
            0f
        }
    }

    fun onEdgePull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            edgeEffect.onPullDistance(deltaDistance, displacement)
        } else {
            // The older onPull reports nothing back, so the whole delta is treated as consumed.
            edgeEffect.onPull(deltaDistance, displacement)
            deltaDistance
        }
    }

    fun stackTraceToString(e: Throwable): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        // Flushing makes sure everything written has reached the StringWriter before it is read.
        e.printStackTrace(printWriter)
        printWriter.flush()
        return stringWriter.toString()
    }

    fun throwOperatorTypeError(operator: i9.F_2, left: Any, right: Any): Nothing {
        val s = "${describeValue(left)} $operator ${describeValue(right)}"
        // The message names both types when the operands' classes differ, and a single type
        // otherwise. typeOf throws its own EvaluableException for unsupported values, which would
        // replace this message.
        val expected = if (left::class != right::class) {
            "different types: ${typeOf(left).b} and ${typeOf(right).b}"
        } else {
            "${typeOf(left).b} type"
        }
        throwEvaluationError(s, "Operator '$operator' cannot be applied to $expected.", null)
    }

    private fun typeOf(v: Any): g9.m_2 {
        return when (v) {
            is Long -> g9.m_2.INTEGER
            is Double -> g9.m_2.NUMBER
            is Boolean -> g9.m_2.BOOLEAN
            is String -> g9.m_2.STRING
            is j9.b_2 -> g9.m_2.DATETIME
            is j9.a_2 -> g9.m_2.COLOR
            is j9.c_2 -> g9.m_2.URL
            is JSONObject -> g9.m_2.DICT
            is JSONArray -> g9.m_2.ARRAY
            else -> throw EvaluableException(null, "Unable to find type for ${v::class.java.name}")
        }
    }

    fun throwEvaluationError(expression: String, reason: String, cause: RuntimeException?): Nothing {
        val message = "Failed to evaluate [$expression]. $reason"
        throw EvaluableException(cause, message)
    }

    fun throwFunctionError(name: String, args: List<Any>, reason: String, cause: IllegalArgumentException?): Nothing {
        val expression = formatCall(name, args)
        throwEvaluationError(expression, reason, cause)
    }

    /**
     * Strings are quoted so that '5' and 5 read differently in error messages. Dicts and arrays
     * collapse to placeholders to keep messages short.
     */
    fun describeValue(o: Any): String = when(o) {
        is String -> "'$o'"
        is JSONObject -> "<dict>"
        is JSONArray -> "<array>"
        else -> o.toString()
    }

    // Clamps both halves of a packed start/end range into [0, index].
    fun coerceRange(index: Int, value: Long): Long {
        // The high 32 bits hold start and the low 32 bits hold end. For example, with start 5, end
        // 12 and index 10, the result is packRange(5, 10).
        val start = (value shr 32).toInt()
        val coercedStart = start.coerceIn(0, index)
        val end = (value and 0xFFFFFFFFL).toInt()
        val coercedEnd = end.coerceIn(0, index)
        // If nothing was clamped, the original Long is returned without repacking. A negative
        // index makes coerceIn throw, because its bounds would be reversed.
        if (coercedStart == start && coercedEnd == end) {
            return value
        }
        return packRange(coercedStart, coercedEnd)
    }

    // Packs start into the high and end into the low 32 bits.
    fun packRange(start: Int, end: Int): Long {
        require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
        require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
        // End is masked to 32 bits so it cannot spill into the start half. For example, start 3
        // and end 7 pack to 0x0000000300000007.
        return (end.toLong() and 0xFFFFFFFFL) or (start.toLong() shl 32)
    }

    fun checkElementIndex(index: Int, size: Int) {
        // Valid element indexes are 0 until size. A negative index is reported before any check on
        // size.
        if (index < 0 || index >= size) {
            if (index >= 0) {
                require(size >= 0) { "negative size: $size" }
                throw IndexOutOfBoundsException("%s (%s) must be less than size (%s)".format("index", index, size))
            }
            throw IndexOutOfBoundsException("%s (%s) must not be negative".format("index", index))
        }
    }

    fun checkPositionIndex(index: Int, size: Int) {
        // Unlike element indexes, a position may equal size, such as the slot just past the last
        // element.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
        }
    }

    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            // The message reports the first violated rule: start out of range, then end out of
            // range, then end before start.
            val s = when {
                start < 0 || start > size -> checkIndexMessage(start, size, "start index")
                end < 0 || end > size -> checkIndexMessage(end, size, "end index")
                else -> "end index (%s) must not be less than start index (%s)".format(end, start)
            }
            throw IndexOutOfBoundsException(s)
        }
    }

    fun checkIndexMessage(index: Int, size: Int, desc: String): String {
        if (index < 0) return "%s (%s) must not be negative".format(desc, index)
        // A negative size fails with IllegalArgumentException rather than
        // IndexOutOfBoundsException.
        require(size >= 0) { "negative size: $size" }
        return "%s (%s) must not be greater than size (%s)".format(desc, index, size)
    }

    fun getWidthForScreen(i: Int): Float {
        var f = 0f
        // The check against 2 is made first and wins over 1. When neither matches, the width is 0.
        if (i == 2) {
            f = 900f
        } else if (i == 1) {
            f = 480f
        }
        return f
    }

    fun Ma.b_2.getFormats(): Oa.d_2 {
        val logger = this.a()
        return Oa.d_2(logger.c)
    }

    fun Ma.b_2.logValue(text: String) {
        this.a().b(Oa.h_2(text))
    }

    fun toAlphaByte(alpha: Double): Int {
        // Values outside 0..1 are rejected instead of being clamped.
        if (alpha < 0.0 || alpha > 1.0) {
            throw IllegalArgumentException()
        }
        // Adding 0.5 rounds to the nearest value. For example, 0.5 gives 127.5 + 0.5 = 128, and
        // 1.0 gives 255.
        return (alpha * 0xFF.toDouble() + 0.5f).toInt()
    }

    fun addSuppressedSafe(cause: Throwable, exception: Throwable) {
        // A throwable cannot suppress itself, since addSuppressed throws IllegalArgumentException
        // in that case, so identical objects are skipped.
        if (cause !== exception) {
            val javaVersion: Int? = null
            if (javaVersion != null && javaVersion < 19) {
                // On Android API < 19, addSuppressed does not exist
                cause.addSuppressed(exception)
            } else {
                cause.addSuppressed(exception)
            }
        }
    }

    fun Ma.b_2.logFormats(otherFormats: Array<(Ma.b_2) -> Unit>, f: (Ma.b_2) -> Unit) {
        val formatModifiers = otherFormats.map { format ->
            val builder = q()
            format(builder)
            Oa.f_2(builder.a().c)
        }

        val builder = q()
        f(builder)
        val expressionFormat = Oa.f_2(builder.a().c)

        this.a().b(
            Oa.b_2(
                expressionFormat,
                formatModifiers
            )
        )
    }

    fun Ma.b_2.logNamedFormat(name: String, f: (Ma.b_2) -> Unit) {
        val appendable = this.a()
        val namedFormat = Oa.f_2(q().also(f).a().c)

        appendable.b(
            Oa.p_2(
                name,
                namedFormat,
            )
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showAlertDialog(
        showDialog: Boolean,
        title: String,
        hideConfirm: Boolean = true,
        hideCancel: Boolean = true,
        allowSwipeToDismiss: Boolean = false,
        content: @Composable () -> Unit = {},
        onButtonPressed: (TopBarAction) -> Unit,
    ) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = { TopBarNavigationIcon(hideCancel, showDialog, onButtonPressed) },
            actions = { TopBarActions(showDialog, content, hideConfirm, onButtonPressed, allowSwipeToDismiss) },
        )
    }

    @Composable
    fun renderTerminalItem(terminalItem: TerminalItem) {
        when (terminalItem) {
            is DataItem -> when (terminalItem.type.ordinal) {
                0 -> IncomingDataItem(terminalItem)
                1 -> OutgoingDataItem(terminalItem)
                else -> throw NoWhenBranchMatchedException()
            }
            is StatusItem -> StatusItemRow(terminalItem)
            is EventItem -> EventItemRow(terminalItem)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Composable
    fun renderEventWidget(modifier: Modifier, widgetState: Widget, onEvent: (WidgetEvent) -> Unit) {
        // The menu's expanded flag is remembered, so it survives recomposition of this widget.
        val isMenuExpanded = remember { mutableStateOf(false) }
        WidgetContainer(
            modifier,
            widgetState,
            { from, to -> onEvent(WidgetEvent.Reorder(from, to)) },
        ) {
            WidgetMenu(isMenuExpanded, onEvent)
        }
    }

    @Composable
    fun renderTopicList() {
        Column {
            Text(stringResource(2131755214), style = MaterialTheme.typography.labelSmall)
            for (format in TopicFormat.entries) {
                Text(format.label, style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    @Composable
    fun renderTypeDialog(
        currentType: ContentType,
        showDialog: MutableState<Boolean>,
        onDismissRequest: () -> Unit,
        onSelected: (ContentType) -> Unit,
    ) {
        AppDialog(showDialog.value, onDismissRequest) {
            TypeOptions(currentType, onSelected)
        }
    }

    @Composable
    fun renderTypeSelector(type: ContentType, onTypeClick: (ContentType) -> Unit) {
        SettingsRow(
            icon = { TypeSelectorIcon() },
            title = stringResource(2131755504),
            trailingContent = { TypeSelectorValue(onTypeClick, type) },
        )
    }

    @Composable
    fun renderDataItem(data: DataItem) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
            TerminalFrame {
                DataItemContent(data)
            }
        }
    }

    @Composable
    fun renderIconField(
        selectedIcon: FieldState?,
        iconType: IconStyle,
        iconOptions: List<WidgetIcon>,
        onIconTypeChange: (String) -> Unit,
        onIconUrlChange: (WidgetIcon) -> Unit,
        icon: WidgetIcon,
        onIconClick: () -> Unit,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            if (selectedIcon != null) {
                LabeledTextField(
                    Modifier.semantics(mergeDescendants = false) { },
                    selectedIcon,
                    2131755369,
                    onValueChange = onIconTypeChange,
                )
            }
            Surface {
                IconFieldContent(iconType, onIconClick, iconOptions, onIconUrlChange, icon)
            }
        }
    }

    @Composable
    fun renderStatusText(text: ContentType) {
        // This relies on ordinal order as well. Ordinal 1 draws the same arrow as 0 but mirrored
        // vertically by scale(1f, -1f).
        when (text.ordinal) {
            0 -> Icon(arrowIcon, contentDescription = null)
            1 -> Icon(arrowIcon, contentDescription = null, modifier = Modifier.scale(1f, -1f))
            2 -> Text(stringResource(2131755502))
            3 -> Text(stringResource(2131755503))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Composable
    fun renderCheckbox(
        modifier: Modifier = Modifier,
        checkedState: Boolean,
        isEnabled: Boolean,
        isLoading: Boolean,
        onChange: (Boolean) -> Unit,
        color: Painter? = null,
    ) {
        // The switch is disabled while loading, so the user cannot toggle it again before the
        // pending change finishes.
        val enabled = isEnabled && !isLoading
        Switch(
            checked = checkedState,
            onCheckedChange = { onChange(it) },
            modifier = modifier.padding(horizontal = 4.dp),
            thumbContent = { SwitchThumb(color, isLoading, checkedState) },
            enabled = enabled,
        )
    }

    @Composable
    fun renderJsonPathFields(
        topicTextFieldState: FieldState,
        inJsonPathTextState: FieldState,
        timeJsonPathTextState: FieldState,
        jsonPathSuggestionState: List<String>,
        isTopicValid: Boolean,
        isInJsonPathValid: Boolean,
        suggestions: List<String>,
        onInJsonPathTextChange: (String) -> Unit,
        onTopicTextChange: (String) -> Unit,
        onTimeJsonPathChanged: (String) -> Unit,
        onInJsonPathChange: (String) -> Unit,
        onTimeJsonPathChange: (String) -> Unit,
    ) {
        Surface {
            JsonPathFieldsContent(
                topicTextFieldState,
                suggestions,
                onTopicTextChange,
                isTopicValid,
                onInJsonPathChange,
                inJsonPathTextState,
                jsonPathSuggestionState,
                onInJsonPathTextChange,
                isInJsonPathValid,
                onTimeJsonPathChange,
                timeJsonPathTextState,
                onTimeJsonPathChanged,
            )
        }
    }

    @Composable
    fun renderTextBadge(showIndicator: Boolean, text: String) {
        // Five evenly spaced colour stops keep the background solid down to three quarters of the
        // height, then fade it to transparent over the last quarter.
        val background = Modifier.fillMaxSize().background(
            Brush.verticalGradient(
                listOf(
                    MaterialTheme.colorScheme.background,
                    MaterialTheme.colorScheme.background,
                    MaterialTheme.colorScheme.background,
                    MaterialTheme.colorScheme.background,
                    Color.Transparent,
                )
            )
        )
        Column(modifier = background) {
            Spacer(Modifier.height(4.dp))
            if (showIndicator) {
                LoadingIndicator()
            }
            Spacer(Modifier.height(4.dp))
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text,
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }

    @Composable
    fun renderWidgetItem(widget: Widget, editMode: Boolean, onEvent: (WidgetEvent) -> Unit) {
        // Only toggle and range widgets get a value-change callback. A button produces only Click
        // and Edit events.
        when (widget) {
            is ButtonWidget -> ButtonWidgetView(
                widget,
                editMode,
                { onEvent(WidgetEvent.Click(widget)) },
                { onEvent(WidgetEvent.Edit(widget)) },
            )
            is ToggleWidget -> ToggleWidgetView(
                widget,
                editMode,
                { onEvent(WidgetEvent.Click(widget)) },
                { onEvent(WidgetEvent.Edit(widget)) },
                { target, value -> onEvent(WidgetEvent.ValueChange(target, value)) },
            )
            is RangeWidget -> RangeWidgetView(
                widget,
                editMode,
                { onEvent(WidgetEvent.Click(widget)) },
                { onEvent(WidgetEvent.Edit(widget)) },
                { target, value -> onEvent(WidgetEvent.ValueChange(target, value)) },
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
