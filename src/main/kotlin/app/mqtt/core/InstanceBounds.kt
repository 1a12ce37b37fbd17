package app.mqtt.core

/** Bounds made anew by LambdaFactory kind 1. */
class InstanceBounds
