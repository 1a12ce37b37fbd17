package C2

import androidx.work.ListenableWorker

/** WorkManager: s_2 = ListenableWorker.Result.Retry. */
typealias s_2 = ListenableWorker.Result.Retry
