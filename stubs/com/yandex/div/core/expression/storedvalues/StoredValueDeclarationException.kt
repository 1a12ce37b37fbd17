// Stand-in for DivKit's stored-value error (DivKit is not served): a stored value whose text does not
// fit its declared type.
package com.yandex.div.core.expression.storedvalues

class StoredValueDeclarationException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
