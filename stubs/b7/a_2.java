// Stand-in for Crashlytics' report file store (not served): b holds the three report directories; a
// deletes the given files.
package b7;

import java.io.File;
import java.util.List;

public class a_2 {
    public static class Dirs {
        public Object e;
        public Object f;
        public Object g;
    }

    public final Dirs b = new Dirs();

    public a_2(File e, File f, File g) {
        b.e = e;
        b.f = f;
        b.g = g;
    }

    public static void a(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
