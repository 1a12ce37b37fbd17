// Stand-in for a Play services process-wide supervisor (its service is not served): the single
// instance e, made from the application context.
package l6;

import android.content.Context;

public class e_2 {
    public static e_2 e;
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }
}
