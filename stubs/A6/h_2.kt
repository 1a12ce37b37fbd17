// Stand-in for a play-services-tasks internal that R8 merged into app.support.TaskHandler; does nothing.
package A6

class h_2
