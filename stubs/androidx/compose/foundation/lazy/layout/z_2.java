// Stand-in: the item content factory of Compose's lazy layout, which the library keeps internal; b
// gives the content type of a slot id, as the merged slot reuse policy reads it.
package androidx.compose.foundation.lazy.layout;

public interface z_2 {
    Object b(Object slotId);
}
