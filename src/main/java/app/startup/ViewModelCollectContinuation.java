package app.startup;

/**
 * Continuation for the static StartViewModel.handleFirstStartAfterBackup, which takes the view
 * model explicitly.
 */
public final class ViewModelCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StartViewModel viewModelRef;
    public StartViewModel owner;
    public Object result;
    public int labelBits;

    public ViewModelCollectContinuation(final StartViewModel viewModelRef, final kotlin.coroutines.Continuation owner) {
        super(owner);
        this.viewModelRef = viewModelRef;
    }

    /**
     * The result must be stored before re-entry, since the call passes no value besides this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        // Store the result of the suspend function.
        this.result = result;

        // Flag the label so the state machine resumes from its saved state.
        this.labelBits |= Integer.MIN_VALUE;

        // Re-enter handleFirstStartAfterBackup on the start view model.
        return viewModelRef.handleFirstStartAfterBackup(this);
    }
}
