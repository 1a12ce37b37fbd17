/*
 * Reads the widget property id from saved state and, when one is present, starts two independent
 * coroutines during construction. One publishes a paged flow into titleState, and the other
 * fetches the property name into statusState and appends it to infoText. The injected
 * collaborators are public so the coroutine functions in this package can reach them.
 */
package app.ui.actions

import android.content.Context
import android.content.res.Resources
import com.solderen.mqttclient.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import com.google.android.gms.internal.measurement.M1_2
import app.ui.content.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.broker3.DialogMessageBus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.model.PropertyModel
import app.widget.WidgetRefresher
import widgetdata.WidgetDataSource

@HiltViewModel
class WidgetConfigViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  val dataSource: WidgetDataSource,
  resourses: Resources,
  val loader: WidgetRefresher,
  val fetcher: M1_2,
  val infoHandler: DialogMessageBus,
  context: Context
) : BaseViewModel() {
  val appContext: Context = context
  /**
   * This is null when the saved state has no such key. In that case init launches nothing and
   * infoText keeps the waiting text.
   */
  val propertyId: Long? = savedStateHandle["widget_property_id"]
  val dialogVisible = kotlinx.coroutines.flow.MutableStateFlow(false)
  var infoText: String = resourses.getString(R.string.waiting_for_id)

  val titleState: MutableState<Flow<PagingData<PropertyModel>>> = mutableStateOf(emptyFlow())
  /**
   * Both mirrors refer to the same MutableState objects as their sources, so a write through
   * either name is seen by the other.
   */
  val titleMirror = titleState

    val statusState: MutableState<String> =
        mutableStateOf("")
  val statusMirror = statusState

  init {
    propertyId?.let {
        startLoading(it)
    }
  }

    fun startLoading(propertyId: Long) {
      // The two launches run independently, so the title and the status can arrive in either
      // order.
      launchIn(Dispatchers.Main) {
        propertyLoadCoroutine(this@WidgetConfigViewModel, propertyId)
      }
      launchIn {
        infoAppendCoroutine(this@WidgetConfigViewModel, propertyId)
      }
    }
}
