// Stand-in for Firebase Remote Config's fetch handler (not served): keeps the fetch requests it is
// given; with no server, a fetch brings no values.
package B7

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class j {
    /** The metadata store, read for the minimum fetch interval. */
    class Metadata {
        @JvmField val a = Values()
    }

    class Values {
        val longs = HashMap<String, Long>()

        fun getLong(key: String, default: Long): Long = longs[key] ?: default
    }

    /** The cache of fetched configs; b() gives the current one. */
    inner class Cache {
        fun b(): Task<Map<String, String>> = Tasks.forResult(HashMap(fetched))
    }

    @JvmField val c: Executor = Executor { it.run() }
    @JvmField val e = Cache()
    @JvmField val g = Metadata()
    @JvmField val h: Map<String, String> = HashMap()

    /** Each fetch request: its minimum interval in seconds and its headers. */
    val requests = ArrayList<Pair<Long, Map<String, String>>>()
    val fetched = HashMap<String, String>()

    companion object {
        /** The default minimum fetch interval: 12 hours. */
        @JvmField val i = 43200L
    }
}
