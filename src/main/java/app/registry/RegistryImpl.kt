/*
 * Keyed registry with two layers: ready value lists copied from the source, and pending
 * value-producing blocks added through register. pop consumes the head of a ready list. build runs
 * every pending block, validates non-null results, and lays them over a snapshot of the ready
 * values.
 */
package app.registry

import V0.PopupMenuWrapper

internal class RegistryImpl(
    source: Map<String, MutableList<Any>>?,
    private val validator: (Any?) -> Boolean,
) : Registry {
    private val values: MutableMap<String, MutableList<Any>> =
        if (source == null) LinkedHashMap() else source.toMutableMap()
    private val pending = LinkedHashMap<String, MutableList<() -> Any?>>()

    override fun accepts(value: Any?): Boolean = validator(value)

    /**
     * Removes the key and puts back only the tail when more than one value was left. For example,
     * [a, b] returns a and leaves [b]. A missing or empty list returns null and leaves the key
     * absent.
     */
    override fun pop(key: String): Any? {
        val list = values.remove(key)
        return if (list.isNullOrEmpty()) null else {
            if (list.size > 1) {
                values[key] = list.subList(1, list.size)
            }
            list[0]
        }
    }

    /**
     * Pending is never cleared here, so every call re-runs all blocks. A key with one block keeps
     * its ready value when that block returns null. A key with several blocks always gets a new
     * list, nulls included.
     */
    fun build(): Map<String, Any?> {
        val result: MutableMap<String, Any?> = this.values.toMutableMap()
        for ((key, blocks) in this.pending) {
            if (blocks.size == 1) {
                val value = blocks[0]()
                if (value != null) {
                    if (!this.accepts(value)) {
                        throw IllegalStateException(H6.ValueErrors.describeInvalid(value).toString())
                    }
                    result[key] = listOf(value)
                }
                continue
            }

            result[key] = blocks.map {
                val value = it()
                if (value != null && !this.accepts(value)) {
                    throw IllegalStateException(H6.ValueErrors.describeInvalid(value).toString())
                }
                value
            }
        }
        return result
    }

    /**
     * Keys that are empty or contain only whitespace are rejected. A repeated key appends another
     * block rather than replacing the earlier one.
     */
    override fun register(key: String, value: () -> Any?): RegistrationHandle {
        var hasContent = false
        for (c in key) {
            if (!c.isWhitespace()) {
                hasContent = true
                break
            }
        }
        if (!hasContent) {
            throw IllegalArgumentException("Registered key is empty or blank")
        }
        pending.getOrPut(key) { mutableListOf() } += value
        return PopupMenuWrapper(this, key, value)
    }
}
