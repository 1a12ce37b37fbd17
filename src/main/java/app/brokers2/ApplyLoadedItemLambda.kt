/*
 * Fetches the group for the stored id from the owner's repository, then selects it on the owner.
 */
package app.brokers2

import app.group.getById2

class ApplyLoadedItemLambda constructor(
    private val owner: WidgetEditViewModel,
    private val selectedGroup : Long
) {
    suspend operator fun invoke() {
        val group = owner.groupRepository.getById2(selectedGroup)
        owner.selectGroup(group)
    }
}
