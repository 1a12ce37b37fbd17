package j8

/** Handed to the widget view models with the form; the form's edits are the view model's. */
class WidgetFormController
