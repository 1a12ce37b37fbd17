package app.brokers

/** Deletes the selected brokers (LoadBrokersJob) and clears the selection. */
class DeleteBrokerJob(private val viewModel: BrokerViewModel) {
    suspend fun execute() {
        val ids = viewModel.selection.getSelectedArray()
        viewModel.selection.clear()
        LoadBrokersJob(viewModel, ids).execute()
    }
}
