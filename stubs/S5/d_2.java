// Stand-in for the Play services availability singleton b (its service is not served).
package S5;

public class d_2 {
    public static final d_2 b = new d_2();
}
