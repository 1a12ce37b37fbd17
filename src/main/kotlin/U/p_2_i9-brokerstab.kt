@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Joins that the decompiled brokers files (app.brokers BrokerRowContent2, BrokersScreenKt, ComposableContents) call through its
// `import U.*`: alignment, arrangement and colour-scheme statics (the letters follow the fields' declaration order),
// padding and size in plain dp numbers, BoxScope.align, typography styles and font weights (guessed), collectAsState,
// the remembered composition coroutine scope, LazyColumn, BackHandler, the view model's creation extras, DropdownMenu,
// IconButton and Icon of a vector image.
package U

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

val g0.b_2.b: Alignment get() = Alignment.TopStart

val g0.b_2.d: Alignment get() = Alignment.TopEnd

val g0.b_2.k: Alignment.Vertical get() = Alignment.Top

val g0.b_2.l: Alignment.Vertical get() = Alignment.CenterVertically

val g0.b_2.n: Alignment.Horizontal get() = Alignment.Start

val g0.b_2.p: Alignment.Horizontal get() = Alignment.End

val A.i_2.a: Arrangement.Horizontal get() = Arrangement.Start

val A.i_2.e: Arrangement.HorizontalOrVertical get() = Arrangement.Center

fun androidx.compose.foundation.layout.b_2.i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun androidx.compose.foundation.layout.c_2.i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun androidx.compose.foundation.layout.c_2.m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun androidx.compose.foundation.layout.b_2.l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

val Typography.l: TextStyle get() = bodySmall

val Typography.m: TextStyle get() = labelLarge

val Typography.o: TextStyle get() = labelSmall

val FontWeight.Companion.j: FontWeight get() = Bold

val FontWeight.Companion.f: FontWeight get() = Normal

val ColorScheme.o: Long get() = onBackground.value.toLong()

val ColorScheme.r: Long get() = surfaceVariant.value.toLong()

val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()

val ColorScheme.y: Long get() = errorContainer.value.toLong()

/** collectAsState of a state flow, with its initial value and context, in the given composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <T> d_2.w(flow: StateFlow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> {
    val state: @Composable () -> State<T> = { flow.collectAsState(context ?: EmptyCoroutineContext) }
    return (state as (Composer, Int) -> State<T>)(composer, 0)
}

/** The coroutine scope of the current composition. */
fun d_2.B(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

/** A remembered object told when it leaves the composition (the composition scope's canceller). */
typealias w_2 = RememberObserver

/** Ends the current group, starts a replace group under key and reads its remembered value. */
fun a2.G_2.r(key: Int, composer: Composer, isNode: Boolean): Any? {
    composer.p(isNode)
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

/** Remembers the canceller of a composition coroutine scope in the current slot. */
fun a2.G_2.q(scope: CoroutineScope, composer: Composer): Any =
    CompositionScopedCoroutineScopeCanceller(scope).also { composer.updateRememberedValue(it) }

/** Ends a when's group that matched no branch: the exception to throw. */
fun o8.h_2.y(key: Int, composer: Composer, isNode: Boolean): Throwable {
    composer.startReplaceGroup(key)
    composer.p(isNode)
    return NoWhenBranchMatchedException()
}

/** LazyColumn with the given modifier and items (the other arguments take their defaults). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Y6.u0_2.e(
    modifier: Modifier, state: Any?, contentPadding: Any?, reverseLayout: Boolean, arrangement: Any?, alignment: Any?,
    flingBehavior: Any?, userScrollEnabled: Boolean, content: (Any?) -> Unit, composer: Composer, changed: Int, defaults: Int,
) {
    val list: @Composable () -> Unit = { LazyColumn(modifier) { content(this as LazyListScope) } }
    (list as (Composer, Int) -> Unit)(composer, 0)
}

/** BackHandler in the given composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun S7.b_2.b(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int) {
    val handler: @Composable () -> Unit = { BackHandler(enabled, onBack) }
    (handler as (Composer, Int) -> Unit)(composer, 0)
}

/** The owner's default creation extras. */
fun HasDefaultViewModelProviderFactory.c(): CreationExtras = defaultViewModelCreationExtras

/** collectAsState of a state flow in the given composer. */
fun <T> d_2.x(flow: StateFlow<T>, composer: Composer): State<T> = w(flow, flow.value, null, composer, 0, 0)

/** DropdownMenu shown while expanded, its items a composable lambda taking the ColumnScope. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Q.n_2.a(
    expanded: Boolean, onDismiss: () -> Unit, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?,
    shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any, composer: Composer,
    changed: Int, defaults: Int,
) {
    val items = content as @Composable ColumnScope.() -> Unit
    val menu: @Composable () -> Unit = { DropdownMenu(expanded, onDismiss, modifier ?: Modifier, content = items) }
    (menu as (Composer, Int) -> Unit)(composer, 0)
}

/** IconButton around a composable lambda. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Q.s1_2.f(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer,
    changed: Int, defaults: Int,
) {
    val body = content as @Composable () -> Unit
    val isEnabled = if (defaults and 4 != 0) true else enabled
    val button: @Composable () -> Unit = { IconButton(onClick, modifier ?: Modifier, enabled = isEnabled, content = body) }
    (button as (Composer, Int) -> Unit)(composer, 0)
}

/** Icon of a vector image; a set bit 3 of defaults leaves the tint to the content colour. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Q.x0_2.b(
    image: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int,
) {
    val icon: @Composable () -> Unit = {
        if (defaults and 8 != 0) Icon(image, description, modifier ?: Modifier)
        else Icon(image, description, modifier ?: Modifier, Color(tint.toULong()))
    }
    (icon as (Composer, Int) -> Unit)(composer, 0)
}
