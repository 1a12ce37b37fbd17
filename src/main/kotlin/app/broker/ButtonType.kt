package app.broker

/** Which of the editor's buttons an OnClick event is about. */
interface ButtonType
