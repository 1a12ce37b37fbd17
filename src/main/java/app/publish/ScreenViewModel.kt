/*
 * Hilt-built view model that exposes a localized title and a content state starting at Initial. It
 * starts observing content through ComponentHelper on the main dispatcher as soon as it is
 * created.
 */
package app.publish

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import app.R
import app.core.ComponentHelper
import app.flow.ContentState
import app.ui.content.BaseViewModel
import app.widget.WidgetRefresher as RefresherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
internal class ScreenViewModel @Inject constructor(
    componentHelper: ComponentHelper,
    resourses: Resources,
    val repository: RefresherRepository,
) : BaseViewModel() {

    val title = resourses.getString(R.string.title_stats)
    val contentState = mutableStateOf(ContentState.Initial)
    /**
     * This is the same state object as contentState, not a copy.
     */
    val contentStateRef = contentState

    init {
        launchIn(Dispatchers.Main) {
            observeContent(componentHelper)
        }
    }

}
