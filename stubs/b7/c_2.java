// Stand-in for Crashlytics' file helper (not served): n lists an array, null as empty.
package b7;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class c_2 {
    public static List<File> n(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
