// Joins the obfuscated name of kotlinx.coroutines' StateFlow (as the onboarding's ProcessCoroutine casts to it).
package Da

typealias r0_2 = kotlinx.coroutines.flow.StateFlow<*>
