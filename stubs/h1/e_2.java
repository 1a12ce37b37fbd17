// Stand-in: a constraint layout horizontal anchor (id a, index b), whose fields the library keeps
// internal, as the merged anchor code reads it.
package h1;

public class e_2 {
    public final Object a;
    public final int b;

    public e_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
