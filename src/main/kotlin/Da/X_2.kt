// Joins the obfuscated name of kotlinx.coroutines' combined flow of two flows (combine).
package Da

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class X_2(first: Flow<*>, second: Flow<*>, transform: Q3.e_2) :
    Flow<Any?> by combine(first, second, { a, b -> transform.invoke(a, b) })
