// Stand-in for DivKit's local variable source (not served).
package z8;

public interface e_2 {
    f9.q_2 a(String name);
}
