package app.install

import com.google.android.play.core.install.InstallStateUpdatedListener

/** The app's install-state listeners (Play in-app update). */
interface StateListener : InstallStateUpdatedListener
