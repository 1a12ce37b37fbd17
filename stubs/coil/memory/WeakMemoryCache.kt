// Stand-in for Coil's weak memory cache (not served): keeps the bitmaps it is given.
package coil.memory

import android.graphics.Bitmap

class WeakMemoryCache {
    val entries = HashMap<MemoryCache.Key, Bitmap>()

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        entries[key] = bitmap
    }
}
