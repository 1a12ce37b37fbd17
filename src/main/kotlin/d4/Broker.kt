package d4

/** A broker entry in a list of brokers (RealBroker wraps a saved broker). */
interface Broker
