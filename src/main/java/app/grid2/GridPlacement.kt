/*
 * Pairs optional cells and a placement policy with an initially empty, mutable placeables list.
 */
package app.grid2

class GridPlacement(
    cells: GridPadCells?,
    placementPolicy: BrokerConverters,
) {
    val cells: GridPadCells? = cells

    val placementPolicy: BrokerConverters = placementPolicy

    val placeables: ArrayList<Any?> =
        ArrayList<Any?>()
}
