// Stand-in (Coil, not served): the lock object of the X2.d_2 cache.
package j6;

public class h_2 {
}
