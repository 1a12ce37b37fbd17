// Stand-in for a DivKit item type (not served), which DrawUtils' uncalled callback check names.
package Q9

interface r2_2
