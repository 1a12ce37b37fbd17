package app.startup

/** The activity component's injector contract; MainActivityInjector fills MainActivity itself. */
interface ActivityInjector
