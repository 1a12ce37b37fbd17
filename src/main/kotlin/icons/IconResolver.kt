package icons

import app.model.Icon2

/** The form holders' icon lookup, handed on to the running `app.util.IconResolver`. */
object IconResolver {
    fun resolveIconId(icon: Icon2): Int? = app.util.IconResolver.resolve(icon)
}
