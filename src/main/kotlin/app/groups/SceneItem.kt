package app.groups

/** An entry of the sample groups state. */
class SceneItem
