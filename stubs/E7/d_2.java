// Stand-in for Firebase Remote Config's rollouts state (not served): the set of rollout assignments.
package E7;

import java.util.Set;

public class d_2 {
    public final Set<?> a;

    public d_2(Set<?> a) {
        this.a = a;
    }
}
