// Stand-in for Coil's cached entry (not served): bitmap a, extras b and its size in bytes.
package X2;

import android.graphics.Bitmap;
import java.util.Map;

public class c_2 {
    public final Bitmap a;
    public final Map<String, Object> b;
    public final int c;

    public c_2(Bitmap a, Map<String, Object> b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
