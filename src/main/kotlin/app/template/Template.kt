package app.template

/** A layout template that a TemplateSource hands out by id. */
interface Template
