// Joins the obfuscated name of androidx.collection's SimpleArrayMap.
package r

typealias J_2<K, V> = androidx.collection.SimpleArrayMap<K, V>
