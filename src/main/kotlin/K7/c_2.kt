// Joins the obfuscated name of json-path's Option.
package K7

typealias c_2 = com.jayway.jsonpath.Option
