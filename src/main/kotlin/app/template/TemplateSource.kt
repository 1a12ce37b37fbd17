package app.template

/** Looks up a layout template by its id; null when there is none. */
interface TemplateSource {
    fun get(templateId: String): Template?
}
