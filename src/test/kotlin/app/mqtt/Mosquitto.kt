/*
 * Runs a mosquitto broker process for tests on a free local port, and drives it through the
 * mosquitto_pub and mosquitto_sub command-line clients. The constructor writes a config into a
 * temporary directory, starts the broker with its output logged there, and blocks until the port
 * accepts connections. close stops the process and deletes the directory, log included.
 */
package app.mqtt

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** Debian's mosquitto on a free 127.0.0.1 port, with its pub/sub clients. */
class Mosquitto : AutoCloseable {
    /**
     * Binding port 0 gives a free ephemeral port; the socket is closed so the broker can bind it.
     */
    val port: Int = ServerSocket(0).use { it.localPort }
    private val dir: File = Files.createTempDirectory("mosquitto").toFile()
    private val process: Process

    init {
        val conf = File(dir, "mosquitto.conf")
        // The broker listens only on loopback and accepts clients without credentials.
        conf.writeText("listener $port 127.0.0.1\nallow_anonymous true\n")
        process = ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.path).redirectErrorStream(true)
            .redirectOutput(File(dir, "log")).start()
        val deadline = System.currentTimeMillis() + 5000
        // The broker is probed every 50 ms by opening and closing a connection; after 5 s it fails
        // with the broker's log.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(System.currentTimeMillis() < deadline) { File(dir, "log").readText() }
            Thread.sleep(50)
        }
    }

    fun pub(topic: String, message: String) {
        // Waits up to 5 s for the client to exit; its exit status is not checked.
        run("mosquitto_pub", "-h", "127.0.0.1", "-p", "$port", "-t", topic, "-m", message).waitFor(5, TimeUnit.SECONDS)
    }

    /** The first message on topic as "topic qos retain payload". */
    fun subOne(topic: String): String {
        // -C 1 exits after one message, -W 5 gives up after 5 s, and -F prints topic, QoS, retain
        // flag and payload.
        val sub = run("mosquitto_sub", "-h", "127.0.0.1", "-p", "$port", "-q", "2", "-t", topic, "-C", "1", "-W", "5",
            "-F", "%t %q %r %p")
        // readText blocks until the client exits, so a timeout yields an empty string.
        return sub.inputStream.bufferedReader().readText().trim()
    }

    /** The clients that connected so far, as mosquitto logs them. */
    fun connections(): Int = File(dir, "log").readLines().count { "New client connected" in it }

    /**
     * Client error output is discarded, so failures show only as missing messages.
     */
    private fun run(vararg cmd: String): Process = ProcessBuilder(*cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start()

    override fun close() {
        process.destroy()
        process.waitFor(5, TimeUnit.SECONDS)
        dir.deleteRecursively()
    }
}
