// Stand-in for the analytics measurement service's target (Firebase measurement is not served),
// which the service component's uncalled initTarget names.
package w6

class O
