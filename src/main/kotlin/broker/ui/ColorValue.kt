package broker.ui

/** The protocol a broker form picks, under the name the other form version's event names it. */
typealias ColorValue = ProtocolType
