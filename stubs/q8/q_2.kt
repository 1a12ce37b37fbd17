// Stand-in for a DivKit callback type (not served), which DrawUtils' uncalled callback check names.
package q8

interface q_2
