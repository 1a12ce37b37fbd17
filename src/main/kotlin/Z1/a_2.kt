package Z1

/** The scope paging data is cached in (kind 9 of FlowLambdaAdapter). */
typealias a_2 = kotlinx.coroutines.CoroutineScope
