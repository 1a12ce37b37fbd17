/*
 * Exception type that carries only a message and is a SecurityException.
 */
package androidx.tracing.perfetto.security

class UnapprovedLocationException(message: String) : SecurityException(message)
