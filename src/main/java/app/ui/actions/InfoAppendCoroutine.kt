package app.ui.actions

import com.google.android.gms.internal.measurement.n

// Fetches the property, shows its name and appends it to the info text.
suspend fun infoAppendCoroutine(
  viewModel: WidgetConfigViewModel,
  propertyId: Long
) {
  val v = viewModel.fetcher.n(propertyId)

        val entitiesValue = v.name
        val stateMirror = viewModel.statusState
        stateMirror.value = entitiesValue

        // This appends rather than replaces, so each call adds another suffix. For example, "X"
        // becomes "X: Foo".
        viewModel.infoText += ": $entitiesValue"
}
