package app.core

/**
 * What one chart update gathers before it is handed to the chart's model producer (the pipeline's chart
 * mode): the layer partials and the extra store.
 */
class ComponentBuilder {
    var entries: ArrayList<Any> = ArrayList()
    var extra: ComponentExtra = ComponentExtra()
}
