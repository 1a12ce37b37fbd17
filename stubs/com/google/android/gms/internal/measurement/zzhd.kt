// Stand-in for the Gservices query failure of the measurement internals (not served).
package com.google.android.gms.internal.measurement

class zzhd(message: String? = null) : Exception(message)
