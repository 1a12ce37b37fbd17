/*
 * Runs submitted tasks either inline or on the architecture components' IO executor, as chosen by
 * a fixed mode.
 */
package app.executor;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final int mode;

    public DispatchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        // Mode 0 runs the command inline before returning; any other mode queues it on the IO
        // thread executor.
        switch (mode) {
            case 0:
                command.run();
                break;
            default:
                androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor().execute(command);
                break;
        }
    }
}
