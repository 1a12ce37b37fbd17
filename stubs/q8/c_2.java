// Stand-in for DivKit's disposable subscription (not served): close ends it, K1 is the one that does nothing.
package q8;

public interface c_2 extends java.io.Closeable {
    c_2 K1 = () -> { };

    @Override
    void close();
}
