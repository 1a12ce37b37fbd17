package app.compose2

import action.ActionButtons
import anim.DensityOffset
import android.database.Cursor
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.connection.ConnectionStatus as BrokerConnectionState
import app.connection.ConnectedState as Connected
import app.connection.Connecting
import app.connection.DisconnectedState as Disconnected
import app.connection.DisconnectedState as Failed
import card.PropertyCard
import app.ui.content.Command
import app.ui.content.DialogItem
import app.ui.content.DialogState
import dashboard.HomeTopBar
import dashboard.StatusCard
import dialog.ConfirmDialog
import home.HomeCallback
import home.HomeContent
import home.HomeViewModel
import icons.StatusIcon
import info.TextClickHandler
import java.math.BigDecimal
import java.net.MalformedURLException
import java.net.URL
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.sign
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.serializerOrNull
import h8.*
import oa.*
import main.LocalMessageChannel
import main.LocalNavController
import model.TerminalItem
import app.model.WidgetPropertyData
import app.navigation.NavigationCommand as MainDestination
import app.navigation.NavigateBack
import app.navigation.NavigatePopBackStackRoute
import navigation.NavigateWithArgs
import app.onboarding2.NavigatePopBackStack
import app.onboarding2.OnboardingRoute
import app.onboarding2.OnboardingState
import org.json.JSONArray
import org.json.JSONObject
import setup.LocalOnboardingNavController
import status.BrokerStatusContent
import status.WidgetContent
import text.HeaderText
import theme.LinkColor
import theme.accentColor
import theme.highlightColor
import widget.DashboardWidget

/**
 * Top-level mutable state that lives as long as the process and starts as null, so any reader has
 * to handle the null case.
 */
var cachedVector: t0.f_2? = null

/**
 * Handles one event at a time. A Command changes navigation state, and a DialogState forwards its
 * message on the channel. The send suspends while the channel cannot accept the value, which also
 * holds up the collector that called this.
 */
suspend fun handleNavigationEvent(
    event: DialogItem,
    navState: NavHostController,
    flow: SendChannel<Any?>,
    onboardingState: NavHostController?
) {
    when (event) {
        is Command -> {
            // MainDestination routes go to the main controller and OnboardingRoute routes go to
            // the onboarding controller. Any other destination type is ignored.
            when (val dest = event.destination) {
                is MainDestination -> navigateToDestination(navState, dest, event.navOptions)
                is OnboardingRoute -> {
                    // With no onboarding controller (null), onboarding routes are dropped without
                    // any error.
                    onboardingState?.let {
                        // The pop singleton is tested by equality before the type checks, so it
                        // always pops and never navigates.
                        if (dest == NavigatePopBackStack.INSTANCE) {
                            it.popBackStack()
                        } else if (dest is OnboardingState) {
                            // OnboardingState builds its route string through route(). Other
                            // onboarding routes use their fixed routeName.
                            it.navigate(dest.route())
                        } else {
                            it.navigate(dest.routeName)
                        }
                    }
                }

                else -> {}
            }
        }

        is DialogState -> flow.send(event.message)
    }
}

/**
 * Branch order matters. Back is tested by equality first, then pop-to-route, then argument routes,
 * then the plain route. options only reaches the navigate calls and is ignored for pops.
 */
fun navigateToDestination(navState: NavHostController, destination: MainDestination, options: NavOptions?) {
    when {
        destination == NavigateBack -> navState.popBackStack()
        destination is NavigatePopBackStackRoute -> {
            // Pops entries until the given route is on top, and also removes that entry when
            // inclusive is true. The last argument is saveState=false, so the popped entries'
            // state is not saved.
            navState.popBackStack(destination.route, destination.inclusive, false)
        }

        // Routes with arguments build their route string with createRoute() rather than the route
        // property.
        destination is NavigateWithArgs -> navState.navigate(destination.createRoute(), options)
        else -> navState.navigate(destination.route, options)
    }
}

/**
 * Reads every remaining row of the cursor using the columns id, seq, from and to, and returns the
 * rows in the natural order of n2.c_2. The cursor is not closed here, so the caller keeps
 * ownership of it.
 */
fun readForeignKeyRows(cursor: Cursor): List<n2.c_2> {
    val idIndex = cursor.getColumnIndex("id")
    val seqIndex = cursor.getColumnIndex("seq")
    val fromIndex = cursor.getColumnIndex("from")
    val toIndex = cursor.getColumnIndex("to")
    return buildList {
        // On a fresh cursor (position -1), the first moveToNext lands on row 0. An empty cursor
        // gives an empty list.
        while (cursor.moveToNext()) {
            add(
                n2.c_2(
                    cursor.getInt(idIndex),
                    cursor.getInt(seqIndex),
                    cursor.getString(fromIndex),
                    cursor.getString(toIndex)
                )
            )
        }
    }.sorted()
}

fun readIndexInfo(
    db: q2.b_2,
    name: String,
    unique: Boolean
): n2.d_2? {
    // use closes the cursor on every exit, including the early return null.
    db.m("PRAGMA index_xinfo(`$name`)").use { cursor: Cursor ->
        val seqnoIndex = cursor.getColumnIndex("seqno")
        val cidIndex = cursor.getColumnIndex("cid")
        val nameIndex = cursor.getColumnIndex("name")
        val descIndex = cursor.getColumnIndex("desc")
        // A missing column (index -1) gives null rather than a partial result.
        if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
            return null
        }
        // Keying both TreeMaps by seqno makes their values come out in ascending seqno order,
        // whatever the row order. Because both maps share the same keys, the two lists line up
        // index by index. A repeated seqno overwrites the earlier entry.
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()
        while (cursor.moveToNext()) {
            if (cursor.getInt(cidIndex) < 0) continue
            val seq = cursor.getInt(seqnoIndex)
            val column = cursor.getString(nameIndex)
            val order = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
            columnsMap[seq] = column
            ordersMap[seq] = order
        }
        // Example: rows (seqno 1, "b", desc 1) and (seqno 0, "a", desc 0) give columns [a, b] and
        // orders [ASC, DESC].
        return n2.d_2(name, unique, columnsMap.values.toList(), ordersMap.values.toList())
    }
}

/**
 * Null input gives null. Any exception thrown by H6.b_2::A is swallowed and also gives null, and a
 * successful result is wrapped in j9.a_2.
 */
fun parseIntResult(s: String?): j9.a_2? = s?.runCatching(H6.b_2::A)?.getOrNull()?.let { j9.a_2(it) }

/**
 * Null input gives null. The URL object is built only to check that the text parses and is then
 * dropped. A parse failure, such as "example.com" with no protocol, becomes an
 * IllegalArgumentException inside runCatching and so returns null. A failure in j9.c_2 also
 * returns null.
 */
fun validateUrl(s: String?): String? = s?.runCatching {
    try {
        URL(this)
    } catch (e: MalformedURLException) {
        throw IllegalArgumentException("Invalid url $this")
    }
    j9.c_2(this)
}?.getOrNull()?.a

/**
 * Returns null, rather than throwing, when the module cannot supply a serializer for the type.
 */
fun resolveSerializer(module: Q8.s_2, type: ta.l_2, nullable: Boolean): Sa.a_2<*>? {
    // A copy of kotlinx.serialization's serializer lookup by KType: the library does the work.
    return module.serializerOrNull(type)
}

fun setTooltipText(view: View, sequence: CharSequence?) {
    // A copy of AppCompat's TooltipCompat.setTooltipText: the library does the work.
    TooltipCompat.setTooltipText(view, sequence)
}

/**
 * Builds the call text by replacing the first list element with "<array>" and formatting the rest
 * with h9.c_2.h. For example, s="get" with [arr, 3L] gives "get(<array>, " plus the formatted 3L
 * plus ")". An empty list makes subList(1, 0) throw IndexOutOfBoundsException before any message
 * is built.
 */
fun throwInvalidArgumentList(s: String, reason: String, list: List<Any?>): Nothing {
    throwExpressionError(
        list.subList(1, list.size).joinToString(
            separator = ", ",
            prefix = "$s(<array>, ",
            postfix = ")",
            transform = h9.c_2.h
        ),
        reason,
        null
    )
}

/**
 * These throw helpers return Nothing, so callers can use them as expressions, for example after ?:
 * or in a when branch.
 */
fun throwIllegalArgument(s: String): Nothing {
    throw IllegalArgumentException(s)
}

fun throwIllegalState(s: String): Nothing {
    throw IllegalStateException(s)
}

fun throwUnsupportedState(s: String): Nothing {
    throw IllegalStateException(s)
}

/**
 * Walks the tree depth-first in pre-order: the visitor sees a node before its children, and
 * children are visited in index order. The first matching type wins, so the order of branches
 * matters for subtypes. Each branch that recurses casts to ViewGroup, so those types must be
 * ViewGroups or a ClassCastException follows. Recursion depth equals tree depth.
 */
fun visitViewTree(visitor: oa.a_2, view: View) {
    when (view) {
        is U8.I_2 -> {
            visitor.p(view)
            visitChildren(visitor, view as ViewGroup)
        }
        is U8.m_2 -> {
            visitor.p(view)
            visitChildren(visitor, view as ViewGroup)
        }
        is U8.o_2 -> {
            visitor.p(view)
            visitChildren(visitor, view as ViewGroup)
        }
        is U8.v_2 -> {
            visitor.p(view)
            visitChildren(visitor, view as ViewGroup)
        }
        is U8.z_2 -> {
            visitor.p(view)
            visitChildren(visitor, view as ViewGroup)
        }
        is U8.A_2 -> {
            visitor.p(view)
            visitChildren(visitor, view as ViewGroup)
        }
        is U8.F_2 -> {
            visitor.p(view)
            visitChildren(visitor, view as ViewGroup)
        }
        is U8.G_2 -> {
            visitor.p(view)
            visitChildren(visitor, view as ViewGroup)
        }
        is U8.l_2 -> {
            // This type is reported through M instead of p, but its children are still visited.
            visitor.M(view)
            visitChildren(visitor, view as ViewGroup)
        }
        is U8.C_2 -> visitor.p(view)
        is U8.n_2 -> visitor.p(view)
        is U8.r_2 -> visitor.p(view)
        is U8.u_2 -> visitor.p(view)
        is U8.w_2 -> visitor.p(view)
        is U8.D_2 -> visitor.p(view)
        is U8.B_2 -> visitor.p(view)
        is U8.H_2 -> visitor.N(view)
        else -> {
            // Unlisted views go to O, and the walk descends only when the view is a ViewGroup.
            visitor.O(view)
            if (view is ViewGroup) visitChildren(visitor, view)
        }
    }
}

/**
 * childCount is read again on each pass, so children added or removed during the visit change how
 * far the loop runs.
 */
private fun visitChildren(visitor: oa.a_2, group: ViewGroup) {
    var index = 0
    while (index < group.childCount) {
        // getChildAt returns null for an index out of range, and that case is turned into an
        // IndexOutOfBoundsException.
        val child = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
        visitViewTree(visitor, child)
    }
}

/**
 * Shows or hides the action buttons. On entry they slide in from an offset computed by
 * DensityOffset(density, 2), expand, and fade in from 0.2 alpha. On exit they slide out, shrink
 * and fade.
 */
@Composable
fun AnimatedActionButton(
    visible: Boolean,
    label: String = "",
    enabled: Boolean,
    active: Boolean = true,
    flag: Boolean,
    onButtonPressed: (Boolean) -> Unit
) {
    val density = LocalDensity.current
    // Keyed on density, so the offset object is built again only when the screen density changes.
    val initialOffsetY = remember(density) { DensityOffset(density, 2) }
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = initialOffsetY) + expandVertically() + fadeIn(initialAlpha = 0.2f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        ActionButtons(enabled, flag, onButtonPressed)
    }
}

/**
 * Appends two lines to the caller's builder: "<string>: <label>" and then "<string>: <value>".
 * Both prefixes are drawn at 0.7 alpha, and the value is drawn at full onPrimaryContainer opacity.
 * It is composable because stringResource and MaterialTheme need a composition.
 */
@Composable
fun WidgetPropertyText(target: AnnotatedString.Builder, widgetPropertyData: WidgetPropertyData) {
    val labelColor = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f)
    val valueColor = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f)
    val textColor = MaterialTheme.colorScheme.onPrimaryContainer
    target.withStyle(SpanStyle(color = labelColor)) {
        append(stringResource(2131755538) + ": ")
    }
    target.withStyle(SpanStyle(color = valueColor)) {
        append(widgetPropertyData.label)
    }
    target.withStyle(SpanStyle(color = labelColor)) {
        append("\n" + stringResource(2131755488) + ": ")
    }
    target.withStyle(SpanStyle(color = textColor)) {
        append(widgetPropertyData.value)
    }
}

@Composable
fun WidgetPropertySection(
    widgetPropertyData: WidgetPropertyData,
) {
    // CenterEnd pushes the card to the end edge of the full-width box.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        PropertyCard {
            Text(buildAnnotatedString { WidgetPropertyText(this, widgetPropertyData) })
        }
    }
}

@Composable
fun BrokerStatusBanner(
    modifier: Modifier,
    enabled: Boolean,
    timerFlow: Flow<Long>,
    brokerConnectionState: BrokerConnectionState,
    onClick: (Boolean) -> Unit,
) {
    // Connected is compared by equality, while Connecting and Disconnected are matched by type.
    // For example, enabled=true with the Connected state makes all three flags false.
    val isConnected =
        !enabled && brokerConnectionState == Connected
    val isConnecting =
        brokerConnectionState is Connecting
    val isDisconnected =
        brokerConnectionState is Disconnected
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        BrokerStatusContent(isConnecting, isConnected, isDisconnected, onClick, enabled, timerFlow)
    }
}

@Composable
fun SectionTitle(name: String) {
    HeaderText(Modifier.fillMaxWidth(), name, null)
}

@Composable
fun ScreenWithViewModel(viewModel: HomeViewModel = hiltViewModel()) {
    // Both callbacks wrap the same view model and differ only in the integer passed. Keyed
    // remember keeps them stable across recompositions until the view model changes.
    val dialogState = viewModel.dialogState
    val onConfirm = remember(viewModel) { HomeCallback(viewModel, 0) }
    val onDismiss = remember(viewModel) { HomeCallback(viewModel, 1) }
    ConfirmDialog(dialogState, onConfirm, onDismiss)
    Scaffold(
        topBar = { HomeTopBar(viewModel) },
        content = { padding -> HomeContent(viewModel, padding) }
    )
}

@Composable
fun WidgetCard(
    widget: DashboardWidget,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The connection state is fixed to a DisconnectedState built with null, so the card never
    // follows a live connection.
    StatusCard(
        active = widget.isActive.value,
        enabled = enabled,
        connectionState = Failed(null),
        onLongClick = onLongClick,
        onClick = onClick
    ) {
        WidgetContent(widget)
    }
}

@Composable
fun InfoTextBlock(modifier: Modifier = Modifier.padding(horizontal = 16.dp)) {
    // Five resource strings make up one text: a heading, a half-alpha subheading, a body, a
    // half-alpha footnote, eight spaces, and then an underlined link in LinkColor.
    val heading = stringResource(2131755256)
    val subheading = stringResource(2131755257)
    val body = stringResource(2131755258)
    val footnote = stringResource(2131755259)
    val linkText = stringResource(2131755449)
    val annotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface)) {
            append(heading)
            append("\n\n")
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))) {
                append(subheading)
            }
            append("\n\n")
            append(body)
            append("\n\n")
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))) {
                append(footnote)
            }
            append("        ")
        }
        withStyle(SpanStyle(color = LinkColor, textDecoration = TextDecoration.Underline)) {
            val start = length
            append(linkText)
            val end = length
            // The annotation's tag and value are both the link text, and it covers only the link
            // characters, from start inclusive to end exclusive. Example: with 120 characters
            // before a 10-character link, the range is [120, 130), and the trailing newline falls
            // outside it.
            addStringAnnotation(linkText, linkText, start, end)
            append("\n")
        }
    }
    val context = LocalContext.current
    // AnnotatedString compares by content, so a string rebuilt with the same text and spans keeps
    // the remembered handler.
    val onClick = remember(annotatedString, linkText, context) {
        TextClickHandler(annotatedString, linkText, context, 8)
    }
    ClickableText(text = annotatedString, modifier = modifier, onClick = onClick)
}

@Composable
fun TerminalItemRow(terminalItem: TerminalItem) {
    val state = terminalItem.status
    val isConnected = state.connected
    val isProcessing = state.processing
    // There are four cases. Connected and processing gives errorContainer at 0.1. Processing only
    // gives accent at 0.1. Connected only gives accent at 0.2. Neither gives errorContainer at
    // 0.2.
    val backgroundColor = if (isConnected && isProcessing) {
        MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.1f)
    } else if (!isConnected && isProcessing) {
        MaterialTheme.colorScheme.accentColor.copy(alpha = 0.1f)
    } else if (isConnected) {
        MaterialTheme.colorScheme.accentColor.copy(alpha = 0.2f)
    } else {
        MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.2f)
    }

    Row(
        modifier = Modifier.background(backgroundColor).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatusIcon(
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
            icon = terminalItem.icon
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the text all the width left after the icon and the 8 dp spacer.
        Text(
            text = buildAnnotatedString {
                DescribeTerminalItem(this, terminalItem)
                Spacer(Modifier.height(8.dp))
            },
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun CollectEvents(
    eventChannel: Flow<DialogItem>,
    navigation: NavHostController = LocalNavController.current,
    onboarding: NavHostController? = LocalOnboardingNavController.current
) {
    val messageChannel = LocalMessageChannel.current
    // Keyed on the flow, so collection restarts when a new flow instance arrives and is cancelled
    // when this leaves the composition. The controllers and channel are the ones captured at
    // launch. Events are handled one after another.
    LaunchedEffect(eventChannel) {
        eventChannel.collect {
            handleNavigationEvent(it, navigation, messageChannel, onboarding)
        }
    }
}

@Composable
fun StyledText(
    modifier: Modifier,
    text: String,
) {
    // The text is end-aligned in onPrimaryContainer color with the bodyLarge style.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
fun AnimatedContentContainer(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val density = LocalDensity.current
    // Uses the same enter and exit animation as AnimatedActionButton, except that DensityOffset is
    // given 1 instead of 2.
    val initialOffsetY = remember(density) { DensityOffset(density, 1) }
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = initialOffsetY) + expandVertically() + fadeIn(initialAlpha = 0.2f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(),
        content = content
    )
}

@Composable
fun DescribeTerminalItem(target: AnnotatedString.Builder, terminalItem: TerminalItem) {
    val state = terminalItem.status
    val isConnected = state.connected
    val accentColor = MaterialTheme.colorScheme.accentColor
    val textColor = MaterialTheme.colorScheme.errorContainer
    val isProcessing = state.processing
    // The condition is true when exactly one of connected and processing holds. In that case the
    // name uses highlightColor and the status uses accent. Otherwise both use errorContainer.
    val nameColor = if (isConnected && !isProcessing || !isConnected && isProcessing) {
        MaterialTheme.colorScheme.highlightColor
    } else {
        textColor
    }
    target.withStyle(SpanStyle(color = nameColor)) {
        append(" ${state.name} - ")
    }
    val statusColor = if (isConnected && !isProcessing || !isConnected && isProcessing) accentColor else textColor
    target.withStyle(SpanStyle(color = statusColor)) {
        // Example: name "T1", connected, not processing and message "ok" yields " T1 - <connected
        // string> (ok)".
        val statusText = when {
            isProcessing && isConnected -> stringResource(2131755172)
            isProcessing && !isConnected -> stringResource(2131755139)
            isConnected -> stringResource(2131755138)
            else -> stringResource(2131755171)
        }
        append(statusText)
    }

    state.message?.let {
        // A null or blank message adds nothing, so the output has no empty brackets.
        if (!it.isBlank()) {
            target.withStyle(SpanStyle(color = textColor)) {
                append(" ($it)")
            }
        }
    }
}

/**
 * list[0] must be a JSONArray and list[1] a Long index. The getOrElse rethrows, so every failure
 * reaches the caller unchanged. A negative index passes checkJsonArrayIndex and is then rejected
 * by JSONArray.get.
 */
fun jsonArrayGet(s: String, list: List<Any?>): Any {
    return runCatching {
        checkJsonArrayIndex(s, list)
        return@runCatching (list[0] as JSONArray).get((list[1] as Long).toInt())
    }.getOrElse { throw it }
}

/**
 * Every failure, including the bounds error and a ClassCastException from a wrong argument type,
 * becomes null.
 */
fun jsonArrayGetOrNull(s: String, list: List<Any?>): Any? {
    return runCatching {
        checkJsonArrayIndex(s, list)
        return@runCatching (list[0] as JSONArray).get((list[1] as Long).toInt())
    }.getOrNull()
}

fun buildAxisTicks(chartValues: h8.k_2): List<Double> = buildList {
    // e() is always the first tick. When a() is at least d(), the largest whole multiple of d() is
    // added. When a() is at least 2·d(), the rounded half-way multiple is added last, so the list
    // is not sorted. Example: e()=0, d()=10, a()=45 gives [0, 40, 20].
    add(chartValues.e())
    if (!(chartValues.a() < chartValues.d())) {
        add(floor(chartValues.a() / chartValues.d()) * chartValues.d() + chartValues.e())
        if (chartValues.a() >= chartValues.d() * 2) {
            val halfSteps = chartValues.a() / 2 / chartValues.d()
            val absHalfSteps = abs(halfSteps)
            // Rounds half away from zero.
            val rounded = if (absHalfSteps % 1 >= 0.5) ceil(absHalfSteps) else floor(absHalfSteps)
            add(sign(halfSteps) * rounded * chartValues.d() + chartValues.e())
        }
    }
}

/**
 * Int, Double and BigDecimal report as "Number", JSONObject as "Dict" and JSONArray as "Array".
 * Any other type reports its Java simple name, so a Long shows as "Long". A null value throws
 * NullPointerException at !! before any message is built.
 */
fun throwArgumentTypeError(s: String, list: List<Any?>, expectedType: g9.m_2, value: Any?): Nothing {
    val actualType = when {
        value is Int || value is Double -> "Number"
        value is BigDecimal -> "Number"
        value is JSONObject -> "Dict"
        value is JSONArray -> "Array"
        else -> value!!.javaClass.simpleName
    }
    return throwInvalidArgumentList(s, "Incorrect value type: expected ${expectedType.b}, got $actualType.", list)
}

/**
 * Returns true only when rect1 lies in focus's beam and rect2 does not. Then rect1 wins if rect2
 * is not wholly past focus in the direction, or for any horizontal move. For vertical moves,
 * rect1's gap must be below rect2's far-edge distance, taken as at least 1. Example for UP with
 * focus.top=100: rect1.bottom=90 gives gap 10, rect2.top=50 gives 50, and 10<50 is true.
 */
fun isBetterFocusCandidate(
    direction: Int,
    focus: Rect,
    rect1: Rect,
    rect2: Rect
): Boolean {
    val overlaps1 = isOverlappingInDirection(direction, focus, rect1)
    val overlaps2 = isOverlappingInDirection(direction, focus, rect2)
    if (overlaps2 || !overlaps1) {
        return false
    }
    val notInDirection = when (direction) {
        FOCUS_LEFT -> focus.left < rect2.right
        FOCUS_UP -> focus.top < rect2.bottom
        FOCUS_RIGHT -> focus.right > rect2.left
        FOCUS_DOWN -> focus.bottom > rect2.top
        else -> throw IllegalArgumentException(
            "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
    if (notInDirection) {
        return true
    }
    if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
        return true
    }
    val farEdgeDistance = when (direction) {
        FOCUS_LEFT -> focus.left - rect2.left
        FOCUS_UP -> focus.top - rect2.top
        FOCUS_RIGHT -> rect2.right - focus.right
        FOCUS_DOWN -> rect2.bottom - focus.bottom
        else -> throw IllegalArgumentException(
            "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
    return getGapInDirection(direction, focus, rect1) < max(1, farEdgeDistance)
}

/**
 * Compares the ranges perpendicular to the move, inclusively, so touching edges count. Example for
 * LEFT: focus spanning 0..100 vertically and rect1 spanning 100..150 overlap.
 */
fun isOverlappingInDirection(direction: Int, focus: Rect, rect1: Rect): Boolean {
    return when (direction) {
        FOCUS_LEFT, FOCUS_RIGHT -> rect1.bottom >= focus.top && rect1.top <= focus.bottom
        FOCUS_UP, FOCUS_DOWN -> rect1.right >= focus.left && rect1.left <= focus.right
        else -> throw IllegalArgumentException(
            "direction must be one of " +
                    "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
}

/**
 * Only index >= length is rejected. For length 3 and index 3, the message reads "Requested index
 * (3) out of bounds array size (3)." A negative index passes this check.
 */
fun checkJsonArrayIndex(s: String, list: List<Any?>) {
    val length = (list[0] as JSONArray).length()
    val index = list[1] as Long
    if (index >= length) {
        throwInvalidArgumentList(
            s, "Requested index ($index) out of bounds " +
                    "array size ($length).", list
        )
    }
}

/**
 * True when rect1 counts as lying in the direction from rect. Example for LEFT: rect 100..200 and
 * rect1 0..50 gives true, while rect1 150..250 gives false because neither of rect's edges reaches
 * past rect1's right edge.
 */
fun isFullyBeyondInDirection(direction: Int, rect: Rect, rect1: Rect): Boolean {
    return when (direction) {
        FOCUS_LEFT -> (rect.right > rect1.right || rect.left >= rect1.right) && rect.left > rect1.left
        FOCUS_RIGHT -> (rect.left < rect1.left || rect.right <= rect1.left) && rect.right < rect1.right
        FOCUS_UP -> (rect.bottom > rect1.bottom || rect.top >= rect1.bottom) && rect.top > rect1.top
        FOCUS_DOWN -> (rect.top < rect1.top || rect.bottom <= rect1.top) && rect.bottom < rect1.bottom
        else -> throw IllegalArgumentException(
            "direction must be one of "
                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
}

/**
 * Moves to topLeft, and clips to the layout size only when the text overflows visually and
 * overflow is not Visible. With color Unspecified and a brush in the style, it paints with the
 * brush at the style's alpha. Otherwise it paints the caller's color, or the style's color when
 * the caller's is Unspecified. withTransform undoes the translation and clip afterwards.
 */
fun drawTextLayout(drawScope: DrawScope, textLayoutResult: TextLayoutResult, color: Color, topLeft: Offset) {
    val layoutInput = textLayoutResult.layoutInput
    val spanStyle = layoutInput.style.toSpanStyle()
    val shadow = spanStyle.shadow
    val textDecoration = spanStyle.textDecoration
    val drawStyle = spanStyle.drawStyle
    drawScope.withTransform({
        translate(topLeft.x, topLeft.y)
        if (textLayoutResult.hasVisualOverflow && layoutInput.overflow != TextOverflow.Visible) {
            clipRect(
                0.0f,
                0.0f,
                textLayoutResult.size.width.toFloat(),
                textLayoutResult.size.height.toFloat()
            )
        }
    }) {
        val brush = layoutInput.style.toSpanStyle().brush
        if (brush != null && color == Color.Unspecified) {
            textLayoutResult.multiParagraph.paint(
                drawContext.canvas,
                brush,
                layoutInput.style.toSpanStyle().alpha,
                shadow,
                textDecoration,
                drawStyle
            )
        } else {
            textLayoutResult.multiParagraph.paint(
                drawContext.canvas,
                color.takeOrElse { layoutInput.style.color },
                shadow,
                textDecoration,
                drawStyle
            )
        }
    }
}

/**
 * Identity covers both-null. A null paired with a non-null gives false, and non-null values use
 * equals.
 */
fun safeEquals(first: Any?, second: Any?): Boolean = first === second || first != null && first == second

/**
 * Measures the gap from rect's edge to rect1's near edge in the direction, clamped at 0 when they
 * overlap. Example for LEFT: rect.left=100 and rect1.right=120 gives -20, returned as 0.
 */
fun getGapInDirection(direction: Int, rect: Rect, rect1: Rect): Int {
    return when (direction) {
        FOCUS_LEFT -> rect.left - rect1.right
        FOCUS_RIGHT -> rect1.left - rect.right
        FOCUS_UP -> rect.top - rect1.bottom
        FOCUS_DOWN -> rect1.top - rect.bottom
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }.coerceAtLeast(0)
}

/**
 * Measures the offset between centers across the move, with integer halving. Example: top 0 with
 * height 100 centers at 50, and top 30 with height 41 centers at 30+20=50, so the result is 0.
 */
fun getCenterDistanceInDirection(direction: Int, rect: Rect, rect1: Rect): Int {
    return when (direction) {
        FOCUS_LEFT, FOCUS_RIGHT -> abs(
            (rect.top + rect.height() / 2) - (rect1.top
                    + rect1.height() / 2)
        )
        FOCUS_UP, FOCUS_DOWN -> abs(
            (rect.left + rect.width() / 2) - (rect1.left
                    + rect1.width() / 2)
        )
        else -> throw IllegalArgumentException(
            "direction must be one of "
                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
}

/**
 * Reads FeatureFlags.enabled on every call, so changes show up without caching.
 */
fun isFeatureEnabled(): Boolean = FeatureFlags.enabled
