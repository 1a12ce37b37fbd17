// Stand-in for Firebase Remote Config's fetch step (not served): records the request on the fetch
// handler and ends with the cached values, since no server can be asked.
package B7

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class h_2(
    private val handler: j,
    private val minimumFetchIntervalInSeconds: Long,
    private val headers: Map<String, String>,
) : Continuation<Map<String, String>, Task<Map<String, String>>> {
    override fun then(task: Task<Map<String, String>>): Task<Map<String, String>> {
        handler.requests.add(minimumFetchIntervalInSeconds to headers)
        return Tasks.forResult(task.result)
    }
}
