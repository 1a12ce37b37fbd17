// Stand-in for a Firebase internal (not served) that R8 merged into app.support.TaskHandler; does nothing.
package com.google.android.gms.internal.measurement

class o_2
