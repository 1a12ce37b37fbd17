package work

import androidx.work.WorkManager

/** The older host's background work: the app's WorkManager. */
class AppWorkScheduler(val workManager: WorkManager)
