package app.groups

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the broker title, or the group title when no broker is given, into the
 * view model's title state.
 */
class TitleLoader(private val vm: BrokerGroupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The broker id wins over the group id; with neither positive, the title is the empty
        // string.
        val title = if (vm.brokerId > 0L) {
            vm.brokerRepository.getById(vm.brokerId).name
        } else if (vm.groupId > 0L) {
            vm.groupRepository.getById(vm.groupId)?.name ?: ""
        } else ""
        vm.titleState.value = title
    }
}
