// Stand-in for the DivKit variable observer (not served) that z8.h_2.f takes.
package j2;

public interface g_2 {
}
