// Stand-in (library not served): the call that a vb.a_2 callback reports on.
package vb;

public interface d_2 {
}
