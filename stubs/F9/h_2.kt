// Stand-in for DivKit's expression resolver (not served).
package F9

interface h_2
