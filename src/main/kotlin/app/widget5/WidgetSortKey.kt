package app.widget5

import app.widget.state.WidgetUI

/**
 * What loadWidgets sorts by: STICKY, the widgets' own order (their position, as a drag leaves it);
 * NAME, GROUP and INDEX the groups by their name, their order of creation or their first widget's position.
 */
enum class WidgetSortKey {
    STICKY,
    NAME,
    GROUP,
    INDEX,
}

/** The widgets of one group in their own order. */
fun List<WidgetUI>.sortedByKey(key: WidgetSortKey): List<WidgetUI> = when (key) {
    WidgetSortKey.NAME -> sortedBy { it.title.lowercase() }
    WidgetSortKey.GROUP -> sortedWith(compareBy({ it.groupId }, { it.position }, { it.defId }))
    else -> sortedWith(compareBy({ it.position }, { it.defId }))
}

/** The groups (name to widgets) by the key. */
@JvmName("sortedGroupsByKey")
fun Iterable<Map.Entry<String, List<WidgetUI>>>.sortedByKey(key: WidgetSortKey): List<Map.Entry<String, List<WidgetUI>>> = when (key) {
    WidgetSortKey.NAME -> sortedBy { it.key.lowercase() }
    WidgetSortKey.INDEX -> sortedBy { group -> group.value.minOfOrNull { it.position } ?: 0 }
    else -> sortedBy { group -> group.value.firstOrNull()?.groupId ?: 0L }
}
