/*
 * Builds the topic-inputs column with the same skip test and layout writes as the output settings
 * content. It then emits a title, a topic field tagged "text_field_topic", and two
 * toggle-plus-field pairs. Each field receives the same boolean as the toggle before it:
 * prefixEnabled goes with the field editing postfixTextState, and postfixEnabled with the one
 * editing outputTextState. Constructor values are only read.
 */
package app.topic

import A.i_2
import A.s_2
import F0.j
import Q.Y2_2
import Q.g3_2
import Q.h3_2
import U.l_2
import U.p_2
import U.*
import app.grid2.DrawUtils
import app.layout.util.LayoutHelpers
import app.ui.content.SearchComponents
import app.ui.content.ValidatedTextField
import g0.o_2
import settings.ItemConflictCheck

/**
 * All inputs are private vals. postfixSuggestions feeds both the postfixTextState and
 * outputTextState fields, while topicSuggestions feeds only the topic field.
 */
class TopicInputsContent(
    private val topicTextState: ValidatedTextField,
    private val topicSuggestions: List<String>,
    private val onTopicChanged: (String) -> Unit,
    private val prefixEnabled: Boolean,
    private val onPrefixChanged: (Boolean) -> Unit,
    private val postfixTextState: ValidatedTextField,
    private val postfixSuggestions: List<String>,
    private val onPostfixChanged: (String) -> Unit,
    private val postfixEnabled: Boolean,
    private val onPostfixEnabledChanged: (Boolean) -> Unit,
    private val outputTextState: ValidatedTextField,
    private val onOutputChanged: (String) -> Unit
) : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, resolver: Int) {
        // When the low two bits of resolver are 2 (for example 2 or 6), x() chooses whether K()
        // runs. When those bits are 0, 1 or 3, it always renders.
        if ((resolver and 3) == 2 && (composer as p_2).x()) {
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
            if (composerImpl.O) {
                composerImpl.l(functionLambda)
            } else {
                composerImpl.d0()
            }
            U.d_2.W(composer, v3f, j.g)
            U.d_2.W(composer, localMap, j.f)
            val m2iDrawerNotifications = j.j
            if (composerImpl.O || composerImpl.G() != driver) {
                DrawUtils.writeIndexedValue(driver, composerImpl, driver, m2iDrawerNotifications)
            }
            U.d_2.W(composer, modifier, j.d)
            val title = LayoutHelpers.getStringResource(2131755541, composer)
            val titleModifier = androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2)
            val typography = h3_2.a
            Y2_2.b(title, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typography) as g3_2).h, composer, 48, 0, 65532)
            // The topic field is the only one here with a tag string and 27654 as its first flag
            // argument. Its sixth argument is false whatever either toggle holds.
            SearchComponents.AutoCompleteTextField(
                androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2),
                topicTextState,
                topicSuggestions,
                2131755538,
                "text_field_topic",
                false,
                0,
                null,
                false,
                onTopicChanged,
                composer,
                27654,
                0,
                992
            )
            val prefixModifier = androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2)
            val prefixLabel = LayoutHelpers.getStringResource(2131755260, composer)
            val prefixInfo = TopicSettingsSingletons.prefixInfo
            ItemConflictCheck.displayInputField(prefixModifier, prefixEnabled, prefixLabel, onPrefixChanged, prefixInfo, composer, 24582, 0)
            // This field edits postfixTextState but reuses the prefix label resource and
            // prefixEnabled, so it follows the first toggle.
            SearchComponents.AutoCompleteTextField(
                androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2),
                postfixTextState,
                postfixSuggestions,
                2131755260,
                null,
                prefixEnabled,
                0,
                null,
                false,
                onPostfixChanged,
                composer,
                3078,
                0,
                976
            )
            val postfixModifier = androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2)
            val postfixLabel = LayoutHelpers.getStringResource(2131755261, composer)
            val postfixInfo = TopicSettingsSingletons.postfixInfo
            ItemConflictCheck.displayInputField(postfixModifier, postfixEnabled, postfixLabel, onPostfixEnabledChanged, postfixInfo, composer, 24582, 0)
            // outputTextState is shown under the postfix label resource with postfixSuggestions,
            // and it receives postfixEnabled, which ties it to the second toggle.
            SearchComponents.AutoCompleteTextField(
                androidx.compose.foundation.layout.b_2.k(base, spacing, 0.0f, 2),
                outputTextState,
                postfixSuggestions,
                2131755261,
                null,
                postfixEnabled,
                0,
                null,
                false,
                onOutputChanged,
                composer,
                3078,
                0,
                976
            )
            // p(true) is the only p call in this lambda and matches the U() call above; no
            // Q/p(false) pairs appear here.
            composerImpl.p(true)
        }
    }
}
