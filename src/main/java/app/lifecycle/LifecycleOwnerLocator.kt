package app.lifecycle

import app.compose.LifecycleOwnerProvider
import app.compose.StaticLocalProvider
import app.owner.LifecycleHost
import app.result.LocalAnnotation

object LifecycleOwnerLocator {
    // Uses the provider exposed by Compose UI unless it is annotated; otherwise falls back to a provider that fails when read.
    val defaultOwner: LifecycleOwnerProvider =
        runCatching {
            // A missing class or method, or a null class loader, throws inside runCatching and
            // also selects the failing fallback.
            val classLoader = LifecycleHost::class.java.classLoader!!
            val cls =
                classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val get = cls.getMethod("getLocalLifecycleOwner")
            if (get.annotations.any { it is LocalAnnotation }) null else get.invoke(null) as? LifecycleOwnerProvider
        }.getOrNull()
            ?: StaticLocalProvider { error("CompositionLocal LocalLifecycleOwner not present") }
}
