package app.group2

import app.common.AppContainer

/**
 * Needs the container for both the repository DAO and the mapping step.
 */
internal suspend fun GroupListViewModel.GroupsLoadLauncher(
    container: AppContainer
) {
    // Loads the groups on the IO dispatcher
    Aa.F_2.H(Ha.d_2.d) { GroupsListLoader(container) }
}
