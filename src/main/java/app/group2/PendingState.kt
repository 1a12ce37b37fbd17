/*
 * Compose slot content written as a plain function object. The kind value picks one of three
 * branches, and each honours the composer's skip flags before emitting UI. Two branches draw a
 * TopAppBarNav with a remembered click lambda that only reads state; they differ only in icon set.
 * The body branch lays out ButtonBar inside the scaffold padding and adds an overlay when state
 * holds EXPANDED.
 */
package app.group2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.storage.SettingsRepository
import app.ui.ComposeUtils
import app.ui.actions.TopAppBarNav
import app.ui.appbar.BaseAppBarIcons
import app.ui.window.WindowSizeState

/**
 * Composable slot content; [kind] selects the top bar action (0), the screen body (1)
 * or the base app bar action (any other value).
 */
internal class PendingState(
    private val kind: Int,
    private val state: MutableState<*>,
) : (Any, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any,
        composer: Composer,
        i: Int,
    ) {
        when(kind) {
            // When the changed flags allow it and the composer is skipping, the whole slot is
            // skipped.
            0 -> if ((i and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(637407294)
                // Caching the lambda in the composition gives TopAppBarNav the same instance on
                // every recomposition, so it is created only once for this group.
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Empty) {
                    val cls: () -> Unit = { state.value }
                    composer.updateRememberedValue(cls)
                    rememberedValue = cls
                }
                composer.endReplaceableGroup()
                TopAppBarNav(
                    rememberedValue as () -> Unit,
                    null,
                    false,
                    null,
                    GroupAppBarIcons.navigation,
                    composer,
                    196614,
                    30,
                )
            }
            1 -> {
                // In this branch the receiver scope is the scaffold's PaddingValues; any other
                // type fails the cast.
                val paddingValues = scope as PaddingValues
                // When (i and 6) is zero, a bit chosen by composer.changed(paddingValues) is
                // merged into the flags before the skip check.
                val changed = if ((i and 6) == 0) i or (if (composer.changed(paddingValues)) 4 else 2) else i
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonBar(Modifier.padding(paddingValues), composer, 0, 0)
                    // The overlay exists only while the window size state is EXPANDED.
                    if (state.value == WindowSizeState.EXPANDED) {
                        composer.startReplaceableGroup(-455664983)
                        var rememberedValue = composer.rememberedValue()
                        if (rememberedValue == Composer.Empty) {
                            val cls: () -> Unit = { state.value }
                            composer.updateRememberedValue(cls)
                            rememberedValue = cls
                        }
                        composer.endReplaceableGroup()
                        // The overlay gets its own remembered lambda, kept under a separate group
                        // key.
                        ComposeUtils.Overlay(rememberedValue as () -> Unit, composer, 6)
                    }
                }
            }
            else -> if ((i and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1461500256)
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Empty) {
                    val cls: () -> Unit = { state.value }
                    composer.updateRememberedValue(cls)
                    rememberedValue = cls
                }
                composer.endReplaceableGroup()
                // Same as kind 0, but with BaseAppBarIcons.
                TopAppBarNav(
                    rememberedValue as () -> Unit,
                    null,
                    false,
                    null,
                    BaseAppBarIcons.navigation,
                    composer,
                    196614,
                    30,
                )
            }
        }
    }
}
