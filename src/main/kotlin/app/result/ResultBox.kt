package app.result

/** kotlin.Result as the decompiled code names it: ResultBox(v) boxes a value, ResultBox(failure) a failure. */
typealias ResultBox<T> = Result<T>

/** The failure a Result holds (its exception). */
typealias FailureValue = Throwable

fun ResultBox(value: Unit): Result<Unit> = Result.success(value)

fun <T> ResultBox(failure: FailureValue): Result<T> = Result.failure(failure)
