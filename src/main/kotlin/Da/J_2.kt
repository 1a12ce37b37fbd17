package Da

import app.model.GroupWithWidgetCount

/**
 * A merged suspend lambda (completion, captured value, kind). Kind 5: the groups list loader's
 * mapping step, which passes on the groups read through the captured container's DAO.
 */
class J_2(private val completion: Any?, private val captured: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = (value as List<*>).filterIsInstance<GroupWithWidgetCount>()
}
