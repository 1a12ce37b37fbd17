// Stand-in: DivKit's evaluable value classes (not served), named by app.compose2.AppHelpers' type lookup, which
// nothing in the app calls: a colour (a_2), a date and time (b_2), a URL (c_2).
package j9

class a_2(val value: Int)

class b_2(val timestampMillis: Long)

class c_2(val value: String)
