// Stand-in for DivKit's variable controller (not served), with the members the merged adapter passes on.
package z8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface h_2 {
    void g();

    void h();

    void n(Function1<Object, Unit> callback);

    f9.q_2 a(String name);

    q8.c_2 f(String name, W8.c_2 errors, j2.g_2 observer);

    void l(f9.q_2 variable);

    Object get(String name);
}
