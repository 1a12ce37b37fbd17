// Stand-in for DivKit's error collector (not served).
package W8;

public interface c_2 {
}
