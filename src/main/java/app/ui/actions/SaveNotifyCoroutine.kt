package app.ui.actions

import com.solderen.mqttclient.R

// Refreshes the widget for the current property and posts a confirmation message.
suspend fun saveNotifyCoroutine(
  viewModel: WidgetConfigViewModel
) {
        // The refresh is awaited first, so the confirmation is posted only after the update.
        viewModel.loader.refreshIfNeeded(viewModel.propertyId)
        val messageText = viewModel.appContext.getString(R.string.save_quantity_notification)
        viewModel.infoHandler.postMessageText(messageText)
}
