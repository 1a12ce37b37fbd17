package input.timeout

import java.util.concurrent.CancellationException

/** Ends a timeout watcher whose block finished first. */
object CancelTimeoutCancellationException : CancellationException("The timeout watcher is no longer needed")
