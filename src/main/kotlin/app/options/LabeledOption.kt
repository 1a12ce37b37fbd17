package app.options

/** An option shown by its label. */
interface LabeledOption {
    val label: String
}
