package app.donate2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.solderen.mqttclient.R
import kotlinx.coroutines.launch

/**
 * The donate screen (the Pay route), in plain Compose in place of the decompiled product list
 * (ScreenContent2 kind 7): a title and text, then one button per product with its price, the best
 * one in the highlighted colours. A click logs the start of the purchase and launches it, as
 * DispatchingLambda case 2 does.
 */
@Composable
fun DonateScreen(viewModel: DonateViewModel) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.donate_title), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(stringResource(R.string.donate_text))
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            for (product in viewModel.productsState.value) {
                val colors = if (product.accent) {
                    ButtonDefaults.buttonColors(MaterialTheme.colorScheme.errorContainer, MaterialTheme.colorScheme.onErrorContainer)
                } else {
                    ButtonDefaults.buttonColors(MaterialTheme.colorScheme.onSurface, MaterialTheme.colorScheme.surface)
                }
                Button(
                    onClick = {
                        viewModel.appAnalytics.logEvent("donate_purchase_start", product.id)
                        viewModel.viewModelScope.launch { DonatePurchaseConsumer(viewModel, product.id).consume() }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = colors,
                ) {
                    Text(product.formattedPrice.orEmpty())
                    Spacer(Modifier.width(8.dp))
                    with(ButtonContent.LabelWithResource) { Content() }
                }
            }
        }
    }
}
