// Stand-in for FirebaseApp (Firebase not served): the application context a, the deleted check a()
// and the persistence key d().
package H6;

import android.content.Context;

public class g_2 {
    public final Context a;
    private final String key;

    public g_2(Context a, String key) {
        this.a = a;
        this.key = key;
    }

    public void a() {
    }

    public String d() {
        return key;
    }
}
