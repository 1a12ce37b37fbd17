/*
 * Implements e_2 with five callbacks that do nothing; only i acts, resuming the held continuation
 * with Unit so the suspended caller can continue.
 */
package image

import Aa.m_2
import V1.e_2
import V1.q_2

internal class ResumeOnLifecycleObserver(
    val continuation: m_2<Unit>,
) : e_2 {
    override fun a(owner: q_2) {}

    override fun b(owner: q_2) {}

    override fun c(owner: q_2) {}

    override fun d(owner: q_2) {}

    override fun g(owner: q_2) {}

    override fun i(owner: q_2) {
        continuation.resumeWith(Result.success(Unit))
    }
}
