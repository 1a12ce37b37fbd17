// Stand-in for a DivKit view type that observes its items (not served).
package o9

interface d_2
