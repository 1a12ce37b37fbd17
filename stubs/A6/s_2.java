// Stand-in for the Play services task as the merged Crashlytics code (not served) calls it: a task
// already completed with its result; l runs the continuation on the executor.
package A6;

import java.util.concurrent.Executor;

public class s_2 {
    public final Object result;

    public s_2(Object result) {
        this.result = result;
    }

    public s_2 l(Executor executor, f_2 continuation) {
        return continuation.j(result);
    }
}
