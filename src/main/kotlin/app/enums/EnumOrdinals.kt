package app.enums

/** The switch index of an enum ordinal: the declared types are switched on in their own order. */
object EnumOrdinals {
    @JvmStatic fun ordinal(ordinal: Int): Int = ordinal
}
