// Stand-in for Firebase Remote Config's rollout assignment builder (not served): rollout a, variant b,
// parameter key c, value d, template version e, set flags f; a() builds the assignment.
package E7;

import java.util.Arrays;
import java.util.List;

public class b_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public long e;
    public int f;

    public Object a() {
        List<Object> assignment = Arrays.asList(a, b, c, d, e);
        return assignment;
    }
}
