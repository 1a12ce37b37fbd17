/*
 * Continuation for the static IndexLambda.loadBitmap: invokeSuspend stores the resumed value in
 * data, sets the resumption flag and calls loadBitmap with the owner and itself, returning its
 * result as is.
 */
package app.image;

import android.graphics.Bitmap;

public final class BitmapLoadContinuation extends fa.c_2 {
    public Object data;
    public int label;
    public final IndexLambda owner;
    public ImageDecoder decoder;
    public Z2.a_2 request;
    public Z2.h_2 target;
    public Bitmap bitmap;
    public IndexLambda loader;

    public BitmapLoadContinuation(IndexLambda owner, fa.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        // Flags this call as a resumption.
        label |= 0x80000000;
        return IndexLambda.loadBitmap(owner, null, 0, this);
    }
}
