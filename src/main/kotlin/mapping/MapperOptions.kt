package mapping

/** The options GuardedFetcher is built with; it reads none of them. */
class MapperOptions
