package supplier

import android.content.Context
import app.di.SingletonComponentImpl
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/** Supplies the application's singleton component (kind 28: the application is the argument). */
class ComponentSupplierLambda(val kind: Int, val owner: Any) : ComponentSupplier {
    override fun get(): Any = SingletonComponentImpl(ApplicationContextModule(owner as Context))
}
