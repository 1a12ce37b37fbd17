/*
 * One comparator whose ordering rule is chosen by the integer type given at construction. Each
 * branch casts both arguments to the class it expects, so mixing objects with the wrong type value
 * throws ClassCastException. The branches order files by name prefix, by name in reverse or by
 * newest modification, containers by name, records by key, pairs by span length, timelines, layout
 * items by z-index and then id, byte arrays, and otherwise strings by the integer before their
 * first colon.
 */
package app.comparators

import app.files.NamePrefix
import app.layoutnode.LayoutItem
import app.records.Record
import app.sorting.SortKeys
import app.timeline.Timeline
import app.util2.AppContainer
import java.io.File
import kotlin.math.min

class SortComparator : Comparator<Any> {
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    override fun compare(p0: Any?, p1: Any?): Int = when (type) {
        9 -> {
            val f1 = p0 as File; val f2 = p1 as File
            val prefixLen: Int = NamePrefix.prefixLength
            // Both names must be at least prefixLength characters long, or substring throws.
            f1.name.substring(0, prefixLen).compareTo(f2.name.substring(0, prefixLen))
        }

        8 -> {
            // The arguments are swapped, so names sort in descending order.
            val file = p0 as File
            (p1 as File).name.compareTo(file.name)
        }

        7 -> {
            p0 as AppContainer

            p0.name.compareTo(
                (p1 as AppContainer).name
            )
        }

        6 -> {
            p1 as File

            // The arguments are swapped, so the most recently modified file comes first.
            p1.lastModified().compareTo(
                (p0 as File).lastModified()
            )
        }

        5 -> {
            (p0 as Record).key.compareTo((p1 as Record).key)
        }

        4 -> {
            // Shorter spans sort first: (2,5) has span 3 and comes before (1,10), which has span
            // 9.
            val n1 = p0 as Pair<Int, Int>;
            val n2 = p1 as Pair<Int, Int>
            (n1.second - n1.first) - (n2.second - n2.first)
        }

        3 -> {
            val timeline1 = p0 as Timeline;
            val timeline2 = p1 as Timeline

            // An earlier time sorts first, and only equal times fall through to comparing spans.
            if (timeline1.time != timeline2.time)
                (timeline1.time - timeline2.time).toInt()
            else {
                val events1 = timeline1.spans;
                val events2 = timeline2.spans

                val minSize = min(events1.size, events2.size)
                var result = 0
                // Spans are compared pairwise by first and then second element, stopping at the
                // first difference.
                for (i in 0 until minSize) {
                    val e1 = events1[i]; val e2 = events2[i]
                    result = e1.first.compareTo(e2.first)
                    if (result == 0) {
                        result = e1.second.compareTo(e2.second)
                        if (result != 0) break
                    } else break
                }
                // When every shared pair matches, the timeline with fewer spans sorts first.
                if (result == 0) result = events1.size - events2.size

                result
            }
        }

        // The result of SortKeys.comparator must be a Number, or the cast throws.
        2 -> {
            (SortKeys.comparator.invoke(p0, p1) as Number).toInt()
        }

        1 -> {
            val item1 = p0 as LayoutItem; val item2 = p1 as LayoutItem

            // A lower zIndex comes first, and id() only breaks ties.
            if (item1.node.layoutInfo.zIndex != item2.node.layoutInfo.zIndex) {
                item1.node.layoutInfo.zIndex.compareTo(
                    item2.node.layoutInfo.zIndex
                )
            } else item1.id().compareTo(item2.id())
        }

        0 -> {
            p0 as ByteArray; p1 as ByteArray

            // Shorter arrays sort first, and equal-length arrays compare signed bytes, so -1 sorts
            // before 1.
            if (p0.size == p1.size) {
                for (i in p0.indices) {
                    if (p0[i] != p1[i]) {
                        return p0[i] - p1[i]
                    }
                }
                0
            } else p0.size - p1.size
        }

        else -> (p0 as String).split(":")[0].toInt() - (p1 as String).split(":")[0].toInt()
    }
}
