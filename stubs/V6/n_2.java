// Stand-in for Crashlytics' controller (not served), with the parts the merged adapter reads: the
// report files filter s, the report directories g.c and m.b, the send task q, the data collection
// arbiter b and the executor e.a.
package V6;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.Executor;

public class n_2 {
    public static final FilenameFilter s = (dir, name) -> true;

    public static class Files {
        public Object c;
    }

    public static class Store {
        public Object b;
    }

    public static class Arbiter {
        public Object h = new A6.h_2();
    }

    public static class Executors {
        public Executor a = Runnable::run;
    }

    public final Files g = new Files();
    public final Store m = new Store();
    public final A6.h_2 q = new A6.h_2();
    public final Arbiter b = new Arbiter();
    public final Executors e = new Executors();

    public n_2(File reportsDir, b7.a_2 store) {
        g.c = reportsDir;
        m.b = store;
    }
}
