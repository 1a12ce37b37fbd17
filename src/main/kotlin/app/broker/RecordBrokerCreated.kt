package app.broker

import app.logging.AppLogger

/** Records that the editor created the broker with this id. */
internal class RecordBrokerCreated(private val viewModel: BrokerViewModel, private val brokerId: Long) {
    fun invoke() {
        AppLogger.info("${viewModel::class.java.simpleName}: broker $brokerId created")
    }
}
