/*
 * Supplies four composable bodies selected by mode, all sharing one onClick callback and one State
 * holder. Mode 0 emits a DialogFrame, mode 1 renders a WidgetState inside padding, mode 2 emits
 * two app-bar icon buttons, and any other mode renders one WidgetUI item. p2 is always the
 * Composer, modes 1, 2 and the default read p3 as changed flags, and mode 0 uses neither p1 nor
 * p3. Callbacks are cached in replace groups through rememberedValue and updateRememberedValue, so
 * the same object survives recomposition.
 */
package app.broker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import Q.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.appbar.AppBarIcons
import app.broker.lambdas.DismissLambda
import app.broker.lambdas.NavLambda
import app.compose2.AppHelpers
import app.shared.NoopCallback
import app.ui.DialogFrame
import app.ui.res.stringResource
import app.widget.model.WidgetState
import app.core.WidgetUtils
import app.widget.state.WidgetUI

/** Composable lambda bodies sharing one class; [mode] selects which body runs. */
class VisibilityLambda(
    val onClick: Function1<*, *>,
    val state: State<*>,
    val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Takes state first and onClick second and always selects the default widget-item branch.
     */
    constructor(state: State<*>, onClick: Function1<*, *>) : this(onClick, state, 3)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                val modifier = Modifier
                composer.startReplaceGroup(-1687413809)
                // The semantics block is created once and remembered; it is built only from a
                // constant, so it never needs to be rebuilt.
                var semanticsBlock = composer.rememberedValue()
                val empty = Composer.Empty
                if (semanticsBlock === empty) {
                    semanticsBlock = NoopCallback(17)
                    composer.updateRememberedValue(semanticsBlock)
                }
                composer.endReplaceGroup()
                val semanticsModifier =
                    modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                // visible is read from state, so this body recomposes when that state changes; the
                // value must be a Boolean.
                val visible = state.value as Boolean
                val title = stringResource(2131755484, composer)
                composer.startReplaceGroup(-1687404231)
                val callback = onClick
                // onConfirm is rebuilt only when onClick changes or nothing is remembered yet, so
                // otherwise DialogFrame keeps receiving the same callback object.
                val callbackChanged = composer.changed(callback)
                var onConfirm = composer.rememberedValue()
                if (callbackChanged || onConfirm === empty) {
                    onConfirm = DismissLambda(callback, 6)
                    composer.updateRememberedValue(onConfirm)
                }
                composer.endReplaceGroup()
                DialogFrame(
                    semanticsModifier,
                    title,
                    visible,
                    false,
                    onConfirm as Function1<*, *>,
                    composer,
                    0,
                    24
                )
            }

            1 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val p3Int = (p3 as Number).toInt()
                // When p3 and 6 is zero, the change status of paddingValues is computed as 4 if
                // changed and 2 if not. For example, p3 = 16 with unchanged padding gives 18,
                // which passes the mask-19 test below and skips if the composer is skipping.
                val changedByte =
                    if ((p3Int and 6) == 0) p3Int or (if (composer.changed(paddingValues)) 4 else 2) else p3Int
                if ((changedByte and 19) != 18 || !composer.skipping) {
                    val padded = Modifier.padding(paddingValues)
                    // state must hold a WidgetState here.
                    WidgetUtils.renderState(padded, state.value as WidgetState, onClick, composer, 384)
                } else composer.skipToGroupEnd()
            }

            2 -> {
                val composer = p2 as Composer
                val p3Int = (p3 as Number).toInt()
                // With no parameter to compare, the body skips only when p3 and 17 equals 16 and
                // the composer is skipping.
                if ((p3Int and 17) != 16 || !composer.skipping) {
                    composer.startReplaceGroup(637373118)
                    var navHandler = composer.rememberedValue()
                    val empty = Composer.Empty
                    // navHandler captures state when it is first created and is never rebuilt
                    // afterwards, unlike actionHandler.
                    if (navHandler === empty) {
                        navHandler = NavLambda(6, state)
                        composer.updateRememberedValue(navHandler)
                    }
                    composer.endReplaceGroup()
                    IconButton(navHandler as () -> Unit, null, false, null, AppBarIcons.first, composer, 196614, 30)
                    composer.startReplaceGroup(637386270)
                    val toggleHandler = onClick
                    val toggleChanged = composer.changed(toggleHandler)
                    var actionHandler = composer.rememberedValue()
                    // actionHandler is rebuilt whenever onClick changes.
                    if (toggleChanged || actionHandler === empty) {
                        actionHandler = ActionLambda(toggleHandler, 5)
                        composer.updateRememberedValue(actionHandler)
                    }
                    composer.endReplaceGroup()
                    IconButton(actionHandler as () -> Unit, null, false, null, AppBarIcons.second, composer, 196608, 30)
                } else composer.skipToGroupEnd()
            }

            else -> {
                val item = p1 as WidgetUI
                val composer = p2 as Composer
                var changedByte = (p3 as Number).toInt()
                // Same change computation as mode 1, applied to item.
                if ((changedByte and 6) == 0) {
                    changedByte = changedByte or (if (composer.changed(item)) 4 else 2)
                }
                if ((changedByte and 19) != 18 || !composer.skipping) {
                    // Only changedByte and 14 is passed on, so renderWidgetItem receives just the
                    // item's change bits.
                    AppHelpers.renderWidgetItem(item, state.value as Boolean, onClick, composer, changedByte and 14)
                } else composer.skipToGroupEnd()
            }
        }
    }
}
