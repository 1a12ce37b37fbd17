// The widget group row under the name TaskHandler imports; the fuller definition is app.data.entity.WidgetGroup.
package entity

typealias WidgetGroupEntity = app.data.entity.WidgetGroup
