package app.startup;

import android.content.Context;

/**
 * Sets dismissState to false, then calls va.a_2.f with the context and launcher. Every mode does
 * the same.
 */
public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final Context context$2;
    public final androidx.compose.runtime.MutableState dismissState$2;
    public final androidx.activity.result.ActivityResultLauncher launcher$2;
    public final int mode$6;

    public DismissAction(Context context, androidx.activity.result.ActivityResultLauncher launcher, androidx.compose.runtime.MutableState state, int i) {
        this.mode$6 = i;
        this.context$2 = context;
        this.launcher$2 = launcher;
        this.dismissState$2 = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode$6) {
            case 0:
                androidx.compose.runtime.MutableState state = this.dismissState$2;
                // The state is cleared before the call, so it is already false if the call throws.
                state.setValue(Boolean.FALSE);
                va.a_2.f(this.context$2, this.launcher$2);
                break;
            default:
                androidx.compose.runtime.MutableState state2 = this.dismissState$2;
                state2.setValue(Boolean.FALSE);
                va.a_2.f(this.context$2, this.launcher$2);
                break;
        }
        return Z9.z_2.a;
    }
}
