package Z9

/** kotlin.Unit under its obfuscated name, for Java callers: [a] is Unit itself. */
object z_2 {
    @JvmField
    val a: Unit = Unit
}
