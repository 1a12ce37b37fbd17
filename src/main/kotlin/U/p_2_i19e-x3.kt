/*
 * Lets call sites that pass the composer explicitly reach composables and layout helpers. Each
 * composable wrapper here builds a no-argument composable lambda and invokes it as a (Composer,
 * Int) function with the caller's composer, so its groups open inside the caller's current group.
 * The size helpers start from the plain Modifier or the given one, and Modifier.then preserves
 * order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
// More joins that decompiled layout code calls through its `import U.*`: Updater.set (d_2.W), Modifier.then (k), and
// statics of other joined objects (foundation's size modifiers, painterResource, Spacer).
package U

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Updater runs block on the current node only when value is new on insert or differs from the last
 * remembered one.
 */
fun <V> d_2.W(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) =
    Updater<ComposeUiNode>(composer).set(value, block)

/**
 * this comes first and other after it, so each modifier's effects apply in that order.
 */
fun Modifier.k(other: Modifier): Modifier = then(other)

/** Fills the whole space. */
val androidx.compose.foundation.layout.c_2.c: Modifier get() = Modifier.fillMaxSize()

/** Fills the width. */
val androidx.compose.foundation.layout.c_2.a: Modifier get() = Modifier.fillMaxWidth()

/**
 * height is whole dp: 16 becomes 16.dp, chained onto the given modifier.
 */
fun androidx.compose.foundation.layout.c_2.c(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

/**
 * changed is not passed on, so the painter call always runs with no known-unchanged parameters.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun aa.C_2.S(id: Int, changed: Int, composer: Composer): Painter {
    // painterResource reads the resource with this id as a drawable.
    val painter: @Composable () -> Painter = { painterResource(id) }
    // A composable lambda compiles to a function of (Composer, Int); the 0 marks no parameter as
    // known unchanged.
    return (painter as (Composer, Int) -> Painter)(composer, 0)
}

/**
 * The Spacer takes its whole size from modifier.
 */
@Suppress("UNCHECKED_CAST")
fun A.b_2.a(composer: Composer, modifier: Modifier) {
    // The same lambda cast as above places the Spacer in the caller's composer.
    val spacer: @Composable () -> Unit = { Spacer(modifier) }
    (spacer as (Composer, Int) -> Unit)(composer, 0)
}
