// Stand-in for Coil's memory cache value (not served): the bitmap and its extras.
package X2;

import android.graphics.Bitmap;
import java.util.Map;

public class a_2 {
    public final Bitmap a;
    public final Map<String, Object> b;

    public a_2(Bitmap a, Map<String, Object> b) {
        this.a = a;
        this.b = b;
    }
}
