package app.widget5

import app.groups.GroupIntent

/** An intent of the widget dashboard (ReplaceItem, OnWidgetPropertyStateChange, ItemClickLambda). */
abstract class IndexLambda : GroupIntent()
