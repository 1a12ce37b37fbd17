/*
 * Declares the output-settings screen function and three C_2 sample values. TopicSettingsScreen
 * folds a change check for each of its twelve value arguments into dirty bit masks. It skips when
 * every argument reports unchanged and x() agrees; otherwise it wraps a new OutputSettingsContent
 * with c0.f_2.b and passes it to a_2.l. Afterwards it stores, on the scope returned by r(), a
 * lambda that reruns it with the same arguments.
 */
package app.topic

import U.l_2
import U.p_2
import U.*
import U0.C_2
import app.ui.content.ValidatedTextField

private val snippetJsonPath = C_2(6, 0L, "$.jsonPath.example")

private val snippetTopic = C_2(6, 0L, "home/example/topic")

private val snippetIntervalTime = C_2(6, 0L, "30000")

/**
 * Output settings section of the topic screen.
 * @param topicOutChecked whether the output topic checkbox is unchecked state is inverted and shown
 * @param optionalTextState optional field, shown only when not null
 * @param onSuggestionChanged called when the selected topic field changes
 * @param onOptionalChanged called when the optional field changes
 */
fun TopicSettingsScreen(
    topicOutChecked: Boolean,
    outPrefixTextState: ValidatedTextField,
    outPostfixTextState: ValidatedTextField,
    topicInTextFieldState: ValidatedTextField,
    topicOutTextFieldState: ValidatedTextField,
    optionalTextState: ValidatedTextField?,
    suggestions: List<String>,
    onOutPrefixChanged: (String) -> Unit,
    onOutPostfixChanged: (String) -> Unit,
    onTopicOutCheckedChange: (Boolean) -> Unit,
    onSuggestionChanged: ((String) -> Unit)?,
    onOptionalChanged: ((String) -> Unit)?,
    composer: l_2,
    changed: Int
) {
    val composerImpl = composer as p_2
    composerImpl.S(-319255684)
    // Each argument owns a three-bit slot and adds 4·8^k when g or h returns true, else 2·8^k,
    // ORed onto changed. topicOutChecked uses slot 0 (4 or 2), outPrefixTextState slot 1 (32 or
    // 16), and so on up to onTopicOutCheckedChange at slot 9.
    val dirty = changed or (if (composerImpl.g(topicOutChecked)) 4 else 2)
    val dirty1 = dirty or (if (composerImpl.h(outPrefixTextState)) 32 else 16) or
        (if (composerImpl.h(outPostfixTextState)) 256 else 128) or
        (if (composerImpl.h(topicInTextFieldState)) 2048 else 1024) or
        (if (composerImpl.h(topicOutTextFieldState)) 16384 else 8192) or
        (if (composerImpl.h(optionalTextState)) 131072 else 65536) or
        (if (composerImpl.h(suggestions)) 1048576 else 524288) or
        (if (composerImpl.h(onOutPrefixChanged)) 8388608 else 4194304) or
        (if (composerImpl.h(onOutPostfixChanged)) 67108864 else 33554432) or
        (if (composerImpl.h(onTopicOutCheckedChange)) 536870912 else 268435456)
    // The last two arguments start again at slot 0 in dirty2 (4 or 2, then 32 or 16), leaving bit
    // 0 unused.
    val dirty2 = (if (composerImpl.h(onSuggestionChanged)) 4 else 2) or
        (if (composerImpl.h(onOptionalChanged)) 32 else 16)
    // Skip when no argument changed and the composer allows skipping
    if ((dirty1 and 0x12492493) == 306783378 && (dirty2 and 0x13) == 18 && composerImpl.x()) {
        // When all ten first arguments are unchanged, dirty1 sums to 2+16+…+268435456 = 306783378.
        // The mask also keeps bit 0 of changed, which must be clear, and dirty2 must equal 2|16 =
        // 18.
        composerImpl.K()
    } else {
        // topicOutTextFieldState becomes the content's enabled state and topicInTextFieldState its
        // disabled one, so topicOutChecked picks which of the two the auto-complete field edits.
        android.support.v4.media.session.a_2.l(
            null,
            null,
            0L,
            0L,
            0.0f,
            0.0f,
            c0.f_2.b(
                1823318835,
                OutputSettingsContent(
                    topicOutChecked,
                    onTopicOutCheckedChange,
                    topicOutTextFieldState,
                    topicInTextFieldState,
                    suggestions,
                    onSuggestionChanged,
                    optionalTextState,
                    outPrefixTextState,
                    onOutPrefixChanged,
                    outPostfixTextState,
                    onOutPostfixChanged,
                    onOptionalChanged
                ),
                composerImpl
            ),
            composerImpl,
            12582912,
            127
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The rerun passes changed or 1. Bit 0 lies inside the skip mask, so the restarted call
        // never takes the K() branch.
        scope.d = { restartComposer: l_2, _: Int ->
            TopicSettingsScreen(
                topicOutChecked,
                outPrefixTextState,
                outPostfixTextState,
                topicInTextFieldState,
                topicOutTextFieldState,
                optionalTextState,
                suggestions,
                onOutPrefixChanged,
                onOutPostfixChanged,
                onTopicOutCheckedChange,
                onSuggestionChanged,
                onOptionalChanged,
                restartComposer,
                changed or 1
            )
        }
    }
}
