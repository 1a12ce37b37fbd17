/*
 * Supplies a three-argument content function whose output depends on variant. Variant 0 emits the
 * info text block and then the topic list, and any other value emits only the info text block. Row
 * and resolver are ignored, and the companion keeps one instance for variant 0 and one for variant
 * 1.
 */
package app.topic

import U.l_2
import app.compose2.InfoTextBlock
import app.compose2.renderTopicList
import t.s_2

/**
 * Info content shown by the collapsed text switches. Variant 0 also renders the topic list.
 */
class CollapsedContentLambda(val variant: Int) : (s_2, l_2, Int) -> Unit {

    override fun invoke(row: s_2, composer: l_2, resolver: Int) {
        when (variant) {
            0 -> renderCollapsedSection(composer)
            else -> renderExpandedSection(composer)
        }
    }

    private fun renderCollapsedSection(composer: l_2) {
        InfoTextBlock(null, composer, 0)
        renderTopicList(0, composer)
    }

    private fun renderExpandedSection(composer: l_2) {
        InfoTextBlock(null, composer, 0)
    }

    companion object {
        val COLLAPSED = CollapsedContentLambda(variant = 0)
        val EXPANDED = CollapsedContentLambda(variant = 1)
    }
}
