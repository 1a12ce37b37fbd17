package app.scene

/** An entry of a dashboard's scene list: a header or a scene's row. */
interface SceneListItem
