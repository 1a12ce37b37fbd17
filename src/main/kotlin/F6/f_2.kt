// The map builder of the generated activity component under its obfuscated name: o puts, e builds.
package F6

import collections.FixedMapBuilder

class f_2(size: Int) : FixedMapBuilder(size) {
    fun o(key: String, value: Any): f_2 {
        put(key, value)
        return this
    }

    fun e(): Map<String, Any> = build()
}
