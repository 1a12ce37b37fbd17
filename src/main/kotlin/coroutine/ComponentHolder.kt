package coroutine

import androidx.work.Configuration
import androidx.work.WorkerFactory

/** WorkManager's configuration provider: the application builds its configuration on demand. */
interface ComponentHolder : Configuration.Provider {
    fun buildWorkerConfiguration(): WorkerConfiguration

    override val workManagerConfiguration: Configuration
        get() = buildWorkerConfiguration()
}

typealias WorkerConfiguration = Configuration

/** WorkManager's configuration builder as the application fills it. */
class ConfigBuilder(val kind: Int) {
    var workerFactory: WorkerFactory? = null
}

fun WorkerConfiguration(builder: ConfigBuilder): Configuration {
    val config = Configuration.Builder()
    builder.workerFactory?.let { config.setWorkerFactory(it) }
    return config.build()
}
