package C2

import androidx.work.ListenableWorker

/** WorkManager: t_2 = ListenableWorker.Result.Failure. */
typealias t_2 = ListenableWorker.Result.Failure
