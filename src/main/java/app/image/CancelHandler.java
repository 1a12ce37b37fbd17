package app.image;

/**
 * Holds an IndexLambda owner that this class never reads.
 */
public final class CancelHandler extends da.a_2 implements Aa.A_2 {
    public final IndexLambda owner;

    public CancelHandler(IndexLambda owner) {
        super(Aa.z_2.b);
        this.owner = owner;
    }

    @Override
    public final void n(Throwable cause) {
        // Exceptions are ignored.
    }
}
