// Stand-in for a Firebase internal (not served) that R8 merged into app.support.TaskHandler; does nothing.
package com.google.android.gms.internal.measurement

interface C_2 {
    fun c(o: o_2?): x7.n_2
}
