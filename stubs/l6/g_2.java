// Stand-in for a Play services client helper (its service is not served): keeps its context and
// availability.
package l6;

import android.content.Context;

public class g_2 {
    public final Context context;
    public final S5.d_2 availability;

    public g_2(Context context, S5.d_2 availability) {
        this.context = context;
        this.availability = availability;
    }
}
