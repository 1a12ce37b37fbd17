/*
 * Builds the output-settings column through the composer given to invoke. Unless the skip test
 * sends it to K(), it does the layout writes that follow U(). It then emits, in order, a title, a
 * toggle fed the inverted checked value, an auto-complete field whose state depends on checked, an
 * optional labeled field, and the prefix and postfix fields. Constructor values are only read, and
 * each Q call is matched by a p(false).
 */
package app.topic

import A.i_2
import A.s_2
import F0.j
import H.g0_2
import Q.Y2_2
import Q.g3_2
import Q.h3_2
import U.l_2
import U.p_2
import U.*
import app.grid2.DrawUtils
import app.layout.util.LayoutHelpers
import app.ui.content.DispatchLambda
import app.ui.content.SearchComponents
import app.ui.content.ValidatedTextField
import g0.o_2
import progress.ProgressContent

/**
 * Every input is a private val, so new field states or callbacks need a new instance. Only one of
 * enabledTextState and disabledTextState is shown per pass.
 */
class OutputSettingsContent(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val enabledTextState: ValidatedTextField,
    private val disabledTextState: ValidatedTextField,
    private val suggestions: List<String>,
    private val onSuggestionChanged: ((String) -> Unit)?,
    private val optionalTextState: ValidatedTextField?,
    private val prefixTextState: ValidatedTextField,
    private val onPrefixChangedLambda: (String) -> Unit,
    private val postfixTextState: ValidatedTextField,
    private val onPostfixChangedLambda: (String) -> Unit,
    private val onOptionalChanged: ((String) -> Unit)?
) : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, flags: Int) {
        // Only the low two bits of flags are tested. For 6, 6 and 3 = 2, so x() decides whether
        // K() runs instead of rendering. For 3, 3 and 3 = 3, so it always renders.
        if ((flags and 3) == 2 && (composer as p_2).x()) {
            (composer as p_2).K()
        } else {
            val base = o_2.a
            val spacing = 16f
            val padded = androidx.compose.foundation.layout.b_2.k(base, 0.0f, spacing, 1)
            val v3f = s_2.a(i_2.g(4f), g0.b_2.n, composer, 6)
            val composerImpl = composer as p_2
            val driver = composerImpl.P
            val localMap = composerImpl.m()
            val modifier = g0.a_2.d(composer, padded)
            val functionLambda = j.b
            composerImpl.U()
            // When O is set, l is called with j.b; otherwise d0 runs. Exactly one of the two
            // happens before the j.g, j.f and j.d writes.
            if (composerImpl.O) {
                composerImpl.l(functionLambda)
            } else {
                composerImpl.d0()
            }
            U.d_2.W(composer, v3f, j.g)
            U.d_2.W(composer, localMap, j.f)
            val m2iDrawerNotifications = j.j
            // The driver write runs when O is set or when G() returns something other than driver.
            // An equal value with O clear skips it.
            if (composerImpl.O || composerImpl.G() != driver) {
                DrawUtils.writeIndexedValue(driver, composerImpl, driver, m2iDrawerNotifications)
            }
            U.d_2.W(composer, modifier, j.d)
            val title = LayoutHelpers.getStringResource(2131755540, composer)
            val titleModifier = androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2)
            val typography = h3_2.a
            Y2_2.b(title, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typography) as g3_2).h, composer, 48, 0, 65532)
            val updateQueue = LayoutHelpers.getStringResource(2131755461, composer)
            val isChecked = checked
            val unchecked = !isChecked
            // Remembered toggle callback, recreated only when onCheckedChange changes
            composerImpl.Q(1584976676)
            val checkedCallback = onCheckedChange
            // The callback is checked with f, and G() is compared with U.k_2.a. If either
            // condition holds, a new DispatchLambda is built and stored through a0; otherwise the
            // stored one is reused, so an unchanged callback keeps the same instance.
            val callbackChanged = composerImpl.f(checkedCallback)
            var remembered = composerImpl.G()
            if (callbackChanged || remembered === U.k_2.a) {
                remembered = DispatchLambda(checkedCallback as (Any?) -> Unit, 15)
                composerImpl.a0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onToggle = remembered as (Boolean) -> Unit
            composerImpl.p(false)
            // unchecked, not checked, is handed to a_2.f, so a checked value of true reaches it as
            // false.
            android.support.v4.media.session.a_2.f(null, updateQueue, unchecked, false, onToggle, composer, 0, 25)
            // When checked is true, enabledTextState is selected and true is also the sixth
            // argument; when false, disabledTextState is selected. onSuggestionChanged may be
            // null.
            SearchComponents.AutoCompleteTextField(
                androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2),
                if (isChecked) enabledTextState else disabledTextState,
                suggestions,
                2131755539,
                null,
                isChecked,
                0,
                null,
                false,
                onSuggestionChanged,
                composer,
                3078,
                0,
                976
            )
            composerImpl.Q(1584994391)
            val optional = optionalTextState
            // The optional field appears only for a non-null optionalTextState. The p(false) after
            // it runs in both cases, matching the Q call above.
            if (optional != null) {
                val optionalModifier = androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2)
                val keyboardOptions = g0_2.a(3, 0, 123)
                ProgressContent.LabeledTextField(
                    optionalModifier,
                    optional,
                    2131755528,
                    false,
                    null,
                    onOptionalChanged,
                    null,
                    null,
                    keyboardOptions,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    1752
                )
            }
            composerImpl.p(false)
            // The prefix and postfix fields share one empty suggestion list and pass false where
            // the first field passes isChecked, so the checked flag does not reach them.
            val empty = emptyList<String>()
            SearchComponents.AutoCompleteTextField(
                androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2),
                prefixTextState,
                empty,
                2131755436,
                null,
                false,
                0,
                null,
                false,
                onPrefixChangedLambda,
                composer,
                3462,
                0,
                1008
            )
            SearchComponents.AutoCompleteTextField(
                androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2),
                postfixTextState,
                empty,
                2131755434,
                null,
                false,
                0,
                null,
                false,
                onPostfixChangedLambda,
                composer,
                3462,
                0,
                1008
            )
            composerImpl.p(true)
        }
    }
}
