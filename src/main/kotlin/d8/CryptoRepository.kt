package d8

/** The older backup screen's encryption of backups: none here, a backup is the plain database file. */
class CryptoRepository {
    fun encrypt(bytes: ByteArray): ByteArray = bytes
}
