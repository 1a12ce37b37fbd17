/*
 * Holds an optional cache handle with a config object and rejects a cacheDirectory that is not a
 * directory. Reading the handle and closing share the instance's monitor. The closed flag only
 * goes from false to true, so every getDiskCache call after close() throws.
 */
package app.data.cache

import ui.SceneUiHelpers
import image.ImageUtils
import java.io.File
import tb.j
import tb.n_2
import tb.u_2

class DiskCache(private val diskCache: j?, cacheDirectory: File, private val config: SceneUiHelpers) : BrokerDao() {
    init {
        // A missing path fails here too, since isDirectory is false for a file that does not
        // exist.
        if (!cacheDirectory.isDirectory) {
            throw IllegalArgumentException("cacheDirectory must be a directory.")
        }
    }

    private var closed = false

    override fun getConfig(): SceneUiHelpers {
        return config
    }

    override fun getDiskCache(): j? {
        synchronized(this) {
            if (closed) throw IllegalStateException("closed")
            if (diskCache == null) {
                // there is no file to open here, so this fails with a NullPointerException
                val fileSystem: u_2 = n_2.a
                fileSystem.j(null!!)
            }
            return diskCache
        }
    }

    override fun close() {
        synchronized(this) {
            closed = true
            if (diskCache != null) {
                ImageUtils.closeQuietly(diskCache)
            }
        }
    }
}
