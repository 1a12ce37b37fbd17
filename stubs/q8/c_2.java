// Stand-in for DivKit's disposable subscription (not served).
package q8;

public interface c_2 {
}
