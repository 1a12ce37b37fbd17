// Stand-in for a DataTransport internal (not served) that R8 merged into app.support.TaskHandler's billing logger; makes no transport.
package a7

class a_2(@JvmField val kind: Int)
