// Joins the obfuscated name of ListenableFuture.
package g1

typealias k_2 = com.google.common.util.concurrent.ListenableFuture<Any?>
