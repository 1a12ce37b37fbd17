// Stand-in for Firebase Remote Config's settings builder (not served).
package A7

class f_2 {
    /** The minimum fetch interval in seconds. */
    @JvmField var a = 0L
}
