package app.groups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The decompiled dashboard's view of the reducer: its screen's store and the events it sends. */
class GroupsInteractor(reducer: GroupReducer, scope: CoroutineScope) {
    val screen = GroupsScreenModel(GroupsStore(reducer, scope))
    val events: Flow<GroupEvent> = reducer.effects
}

/** The dashboard screen, holding its store. */
class GroupsScreenModel(val store: GroupsStore)

/**
 * The dashboard's scenes state: empty until the first scenes arrive, then the placeholder when
 * there are none, else the scenes by group name.
 */
class GroupsStore(reducer: GroupReducer, scope: CoroutineScope) {
    val uiState: StateFlow<MapHolder> = reducer.scenes
        .map { rows -> if (rows.isEmpty()) GroupsPlaceholder(false) else SceneMapHolder(rows.groupBy({ it.scene.group.name }, { it.scene })) }
        .stateIn(scope, SharingStarted.Lazily, ComposeEmpty)
}
