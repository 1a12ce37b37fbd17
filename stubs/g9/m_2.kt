// Stand-in for DivKit's evaluable type (not served): b is the type's name in messages.
package g9

class m_2(@JvmField val b: String)
