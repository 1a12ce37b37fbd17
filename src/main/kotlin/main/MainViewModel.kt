package main

/** The activity's view model, as MainActivity names it. */
typealias MainViewModel = app.update.MainViewModel
