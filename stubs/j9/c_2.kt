// Stand-in for DivKit's url value (DivKit not served): the url text a.
package j9

data class c_2(val a: String)
