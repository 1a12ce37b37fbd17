/*
 * Builds the property state from the request, marks it active, saves it through the widget
 * property repo, then returns WidgetPropertySaved.
 */
package app.event2

import widget.property.PropertyHolder

suspend fun initWidgetPropertyEffect(viewModel: TopicRepository, request: PropertyHolder): Action? {
    val widgetProperty = viewModel.updatePropertyState(request)
    widgetProperty.setActive(true)
    viewModel.brokerCache.widgetPropertyRepo.saveWidget(widgetProperty)
    return WidgetPropertySaved
}
