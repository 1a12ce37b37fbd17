// Stand-in: DivKit's expression evaluator (not served), named by the evaluation-error helpers of
// app.compose2.AppHelpers that nothing in the app calls.
package com.yandex.div.evaluable

class EvaluableException(cause: Throwable?, message: String) : RuntimeException(message, cause)
