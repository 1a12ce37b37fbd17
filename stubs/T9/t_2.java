// Stand-in (library not served): the status a T9.k_2 task reports.
package T9;

public enum t_2 {
    OK,
    ERROR
}
