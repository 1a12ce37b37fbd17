package mqtt

/** The older widget list's scene store (the list calls none of its members). */
interface SceneStore
