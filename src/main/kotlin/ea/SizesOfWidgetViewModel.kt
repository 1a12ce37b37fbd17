package ea

/** The older widget-size view model's contract; SizesOfWidgetViewModelImpl implements it and declares no members. */
interface SizesOfWidgetViewModel
