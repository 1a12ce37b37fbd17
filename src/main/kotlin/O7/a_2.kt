// Joins the obfuscated name of concurrent-futures: a_2.I = CallbackToFutureAdapter.getFuture.
package O7

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

object a_2 {
    @JvmStatic
    fun I(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(resolver)
}
