// Stand-in for a Mockito plugin-loader internal (not in the build) that R8 merged into app.support.TaskHandler; finds nothing.
package Gb

class b_2
