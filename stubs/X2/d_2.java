// Stand-in for Coil's LRU cache (not served): entries of X2.c_2 sized by their byte count, max size b,
// current size c, lock g. p trims to a size (-1 empties), l puts, m removes, h reads.
package X2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    public final Object g = new j6.h_2();
    public int b;
    public int c;
    private final LinkedHashMap<Object, c_2> entries = new LinkedHashMap<>(0, 0.75f, true);

    public d_2(int maxSize, Object owner) {
        this.b = maxSize;
    }

    public Object h(Object key) {
        synchronized (g) {
            return entries.get(key);
        }
    }

    public void l(Object key, Object value) {
        synchronized (g) {
            c_2 old = entries.put(key, (c_2) value);
            c += ((c_2) value).c - (old == null ? 0 : old.c);
        }
        p(b);
    }

    public void m(Object key) {
        synchronized (g) {
            c_2 old = entries.remove(key);
            if (old != null) {
                c -= old.c;
            }
        }
    }

    public void p(int maxSize) {
        synchronized (g) {
            Iterator<Map.Entry<Object, c_2>> it = entries.entrySet().iterator();
            while (c > maxSize && it.hasNext()) {
                c -= it.next().getValue().c;
                it.remove();
            }
        }
    }
}
