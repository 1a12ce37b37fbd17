// Stand-in for a DataTransport internal (not served) that R8 merged into app.support.TaskHandler's billing logger; makes no transport.
package z5

class c_2(@JvmField val name: String)
