/*
 * Finishes one crash-report send by forwarding the transport's outcome to a ResultHandler. A
 * non-null exception is reported as a failure at once. On success during the sender's startup
 * window, the callback starts a helper thread and blocks for up to two seconds before reporting
 * success with the original report.
 */
package crashlytics.send;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import report.CrashReport;
import report.ReportExecutors;

import result.ResultHandler;

import app.dispatch.TaskRunnable;

import transport.ResultListener;

public final class ReportCallback
        implements ResultListener {

    public final ReportSender this$0;

    public final ResultHandler $callback;

    public final boolean $initializationWait;

    public final CrashReport $report;

    public ReportCallback(ReportSender arg0, ResultHandler arg1, boolean z, CrashReport arg2) {
        this.this$0 = arg0;
        this.$callback = arg1;
        this.$initializationWait = z;
        this.$report = arg2;
    }

    @Override
    public final void onResult(Exception exception) {
        ReportSender reportSender = this.this$0;
        ResultHandler resultHandler = this.$callback;
        // Failure skips the wait entirely and never calls succeed.
        if (exception != null) {
            resultHandler.fail(exception);
            return;
        }
        // True only when ReportSender began this send within 2000 ms of its own construction.
        if (this.$initializationWait) {
            CountDownLatch latch = new CountDownLatch(1);
            // The latch is local and handed only to this TaskRunnable, so the wait below ends
            // early only if that runnable counts it down.
            new Thread(new TaskRunnable(reportSender, 14, latch)).start();
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executor = ReportExecutors.executor;
            // Waits up to two seconds for the latch; interrupts are deferred until the wait ends.
            boolean interrupted = false;
            try {
                long remainingNanos = unit.toNanos(2L);
                long end = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        // Recomputes the remaining time from the fixed deadline, so interrupts do
                        // not extend the total wait. For example, an interrupt at 0.5 s leaves
                        // about 1.5 s; a negative remainder makes await return at once.
                        remainingNanos = end - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Runs whether the latch was released or the two seconds ran out.
        resultHandler.succeed(this.$report);
    }
}
