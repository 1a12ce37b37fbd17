// Stand-in for a json-path filter internal that R8 merged into app.support.TaskHandler (the option itself is json-path's, see K7.c_2).
package T7

/** a: the configuration, with a (the provider that lists a map's keys) and c (the options). */
class f_2(@JvmField val a: Config) {
    class Config(@JvmField val a: Provider, @JvmField val c: Set<K7.c_2>)
    class Provider {
        fun a(model: Any?): Collection<Any?> = (model as Map<*, *>).keys
    }
}
