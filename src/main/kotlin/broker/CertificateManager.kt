package broker

import android.content.Context

/** The older broker screens' certificate files, kept in the app's files folder. */
class CertificateManager(private val context: Context) {
    fun certificatesDir(): java.io.File = java.io.File(context.filesDir, "certificates")
}
