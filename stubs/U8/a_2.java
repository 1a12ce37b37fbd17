// Stand-in for Crashlytics' merged continuation (not served): completes with no result.
package U8;

public class a_2 implements A6.f_2 {
    public a_2(int kind, Object owner) {
    }

    @Override
    public A6.s_2 j(Object result) {
        return new A6.s_2(null);
    }
}
