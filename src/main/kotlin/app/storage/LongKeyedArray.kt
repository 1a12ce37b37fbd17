package app.storage

/** The relation loaders' long-keyed map under the name StateOfConnectLoader gives it. */
typealias LongKeyedArray<E> = r.o_2<E>
