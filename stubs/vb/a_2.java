// Stand-in (library not served) for the result callback that the merged adapter implements:
// i reports a failure, d a success, each for the call it is given.
package vb;

public interface a_2 {
    void i(d_2 call, Throwable error);

    void d(d_2 call);
}
