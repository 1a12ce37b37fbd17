// Stand-in for Firebase's direct executor (not served): runs each task on the calling thread.
package Q6

import java.util.concurrent.Executor

enum class i_2 : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
