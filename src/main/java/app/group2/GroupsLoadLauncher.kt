package app.group2

import app.common.AppContainer

/**
 * Needs the container for both the repository DAO and the mapping step.
 */
internal suspend fun GroupListViewModel.GroupsLoadLauncher(
    container: AppContainer
) {
    // Loads the groups on the IO dispatcher
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { GroupsListLoader(container) }
}
