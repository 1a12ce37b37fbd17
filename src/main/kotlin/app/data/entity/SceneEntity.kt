package app.data.entity

import app.model.Icon2

/** A row of `scene`. */
data class SceneEntity(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val enabledIcon: Icon2,
    @JvmField val disabledIcon: Icon2,
    @JvmField val argbEnabledColor: Int,
    @JvmField val argbDisabledColor: Int,
    @JvmField val groupId: Long,
    @JvmField val isActive: Boolean
)
