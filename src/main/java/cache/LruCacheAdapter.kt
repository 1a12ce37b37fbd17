/*
 * Serves one of two lookup paths, chosen by which constructor ran and held in mode. Mode 0 keeps
 * an UpsertAdapter: it passes an old value's bitmap, extras and size to the delegate's
 * weakCache.k, and it weighs each value by its own size. Mode 1 keeps a SessionRequest and
 * resolves a name in c by reading a copy of the store's cache. Each of c, d and o handles only the
 * mode it overrides. Any other mode falls through to the superclass.
 */
package cache

import android.text.TextUtils
import androidx.recyclerview.widget.C0
import checks.StringChecks
import coil.memory.MemoryCache
import com.google.android.gms.internal.measurement.P0_2
import com.google.android.gms.internal.measurement.w_2
import measurement.SessionRequest
import memory.UpsertAdapter

class LruCacheAdapter : C0<Any, Any> {

    // Selects which of the two caches this instance serves: 0 for memory cache entries, 1 for values looked up by name
    private val mode: Int
    private val owner: Any

    /**
     * The size passes to the superclass unchanged, and in this mode o reports each value's own
     * size.
     */
    constructor(size: Int, delegate: UpsertAdapter) : super(size) {
        mode = 0
        owner = delegate
    }

    /**
     * Passes a fixed 20 to the superclass and keeps the store for name lookups in c.
     */
    constructor(store: SessionRequest) : super(20) {
        mode = 1
        owner = store
    }

    /**
     * In mode 1 the key must be a String. It returns null when the name has no config or its
     * config's m() is zero. Otherwise it applies or loads the config before reading the cache
     * copy.
     */
    override fun c(key: Any): Any? {
        when (mode) {
            1 -> {
                val name = key as String
                StringChecks.checkNotEmpty(name)
                val store = owner as SessionRequest
                store.prepare()
                StringChecks.checkNotEmpty(name)
                if (!TextUtils.isEmpty(name)) {
                    val config = store.configs[name] as P0_2?
                    if (config != null && config.m() != 0) {
                        if (store.configs.containsKey(name) && store.configs[name] != null) {
                            store.applyConfig(name, store.configs[name] as P0_2?)
                        } else {
                            store.loadConfig(name)
                        }
                        val cache = store.cache
                        // Copy the cached entries under the cache's lock before reading from them
                        val snapshot = synchronized(cache.g) {
                            // The copy is sized to the entry count before it is filled, and it is
                            // built while holding cache.g.
                            val size = cache.f.map.entries.size
                            val copy = LinkedHashMap<Any?, Any?>(size)
                            for ((entryKey, entryValue) in cache.f.map.entries) {
                                copy[entryKey] = entryValue
                            }
                            copy
                        }
                        // The lookup reads the copy after the lock is released, so later changes
                        // to cache.f do not affect it. An absent name yields null.
                        return snapshot[name] as w_2?
                    }
                }
                return null
            }
            else -> return super.c(key)
        }
    }

    override fun d(key: Any, oldValue: Any, newValue: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects every old value to be a CacheEntry; any other type fails this
                // cast with a ClassCastException.
                val entry = oldValue as CacheEntry
                (owner as UpsertAdapter).weakCache.k(key as MemoryCache.Key, entry.bitmap, entry.extras, entry.size)
            }
            else -> super.d(key, oldValue, newValue)
        }
    }

    override fun o(key: Any, value: Any): Int {
        when (mode) {
            // Each value weighs its own size field; for example, an entry with size 4096 reports
            // 4096.
            0 -> return (value as CacheEntry).size
            else -> return super.o(key, value)
        }
    }
}
