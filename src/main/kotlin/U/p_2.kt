// Joins the obfuscated name of Compose's ComposerImpl to the real Composer and its members, as the
// decompiled composables call them (brought in by `import U.*`).
package U

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias p_2 = Composer

fun Composer.S(key: Int): Composer = startRestartGroup(key)

fun Composer.r(): ScopeUpdateScope? = endRestartGroup()

fun Composer.x(): Boolean = skipping

fun Composer.K() = skipToGroupEnd()

fun Composer.Q(key: Int) = startReplaceGroup(key)

@Suppress("DEPRECATION")
fun Composer.R(key: Int) = startReplaceableGroup(key)

/** Ends the current group: a node when isNode is set, any other group otherwise. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.G(): Any? = rememberedValue()

fun Composer.a0(value: Any?) = updateRememberedValue(value)

fun Composer.M() = startDefaults()

fun Composer.w(): Boolean = defaultsInvalid

fun Composer.q() = endDefaults()

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.g(value: Boolean): Boolean = changed(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.e(value: Long): Boolean = changed(value)

fun Composer.c(value: Float): Boolean = changed(value)

@OptIn(InternalComposeApi::class)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

@OptIn(InternalComposeApi::class)
val Composer.P: Int get() = compoundKeyHash

fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.U() = startReusableNode()

val Composer.O: Boolean get() = inserting

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.d0() = useNode()

/** The recompose block of a restart group; it can only be set. */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(block) = updateScope(block!!)
