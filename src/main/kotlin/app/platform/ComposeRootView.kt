package app.platform

import android.view.View

/** The view that hosts a composition, as ViewModelActionReference kinds 5 and 6 name it. */
typealias ComposeRootView = View
