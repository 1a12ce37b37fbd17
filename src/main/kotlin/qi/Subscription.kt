package qi

import app.event.PreferenceEvent
import kotlinx.coroutines.flow.Flow

/** The condition editor's one-off events (navigation, messages) as an attached screen receives them. */
class Subscription(val events: Flow<PreferenceEvent>)
