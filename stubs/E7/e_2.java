// Stand-in for Firebase Remote Config's rollout assignment type (not served).
package E7;

public class e_2 {
    public static final Object a = new Object();
}
