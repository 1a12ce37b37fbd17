package app.widget5

/** The intent that shows the widgets as the reducer last loaded and sorted them. */
class ItemClickLambda : IndexLambda()
