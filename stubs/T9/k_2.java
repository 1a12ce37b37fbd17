// Stand-in (library not served): a task that reports its status and result bundle to its listener a.
package T9;

import android.os.Bundle;

public class k_2 {
    public interface Listener {
        void a(Object task, t_2 status, Bundle result);
    }

    public Listener a;
    public Object e;

    public k_2(Listener a, Object e) {
        this.a = a;
        this.e = e;
    }
}
