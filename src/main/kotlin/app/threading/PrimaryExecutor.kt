package app.threading

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's executors, one thread each. */
class PrimaryExecutor : Executor by Executors.newSingleThreadExecutor()

class SecondaryExecutor : Executor by Executors.newSingleThreadExecutor()
