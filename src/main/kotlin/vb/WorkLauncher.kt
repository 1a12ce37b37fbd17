package vb

import androidx.work.WorkManager

/** The older backup screen's access to the app's WorkManager. */
class WorkLauncher(val workManager: WorkManager)
