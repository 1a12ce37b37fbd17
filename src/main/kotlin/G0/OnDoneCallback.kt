package G0

/** The action a text field runs when its input is done. */
typealias OnDoneCallback = Runnable
