// Stand-ins for DivKit's stored-value types (DivKit is not served): string, long, boolean, double,
// colour (ARGB) and URL.
package app.storedvalue

import app.values.StoredValue

class StringStoredValue(name: String, override val value: String) : StoredValue(name)

class LongStoredValue(name: String, override val value: Long) : StoredValue(name)

class BooleanStoredValue(name: String, override val value: Boolean) : StoredValue(name)

class DoubleStoredValue(name: String, override val value: Double) : StoredValue(name)

class ColorStoredValue(name: String, override val value: Int) : StoredValue(name)

class UrlStoredValue(name: String, override val value: String) : StoredValue(name)
