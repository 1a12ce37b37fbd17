// Stand-in for Coil's strong memory cache (not served): o trims for a memory level, c stores, m reads.
package X2;

import android.graphics.Bitmap;
import coil.memory.MemoryCache;
import java.util.Map;

public interface f_2 {
    void o(int level);

    void c(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> extras);

    a_2 m(MemoryCache.Key key);
}
