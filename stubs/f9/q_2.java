// Stand-in for a DivKit variable (not served): b gives its value.
package f9;

public interface q_2 {
    Object b();
}
