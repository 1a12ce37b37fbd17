/*
 * Function object picked by kind: MERGE overlays each enabled entry's built registry map onto a
 * copy of the base map, IDENTITY returns the selection unchanged, and the owner argument is never
 * read.
 */
package app.registry

private class MapMerger private constructor(private val kind: Int) :
    (MapOwner, MapState) -> Any? {
    override fun invoke(owner: MapOwner, selection: MapState): Any? = when (kind) {
        0 -> { // MERGE
            val map = selection.base.toMutableMap()
            for (entry in selection.entries.values) {
                if (!entry.enabled) continue
                val values = entry.registry.build()
                // When a registry builds nothing, its key is removed from the copy. The merged map
                // can therefore shrink to empty, and an empty result is returned as null.
                if (values.isEmpty()) map.remove(entry.key)
                else map[entry.key] = values
            }
            if (map.isEmpty()) null else map
        }
        else -> { // IDENTITY
            selection
        }
    }

    companion object {
        val MERGE: MapMerger = MapMerger(0)
        val IDENTITY: MapMerger = MapMerger(1)
    }
}
