package d4

/** An item shown under a title (a broker, a group). */
interface TitledItem {
    val title: String
}
