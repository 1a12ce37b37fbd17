// Stand-in for Firebase Remote Config's config cache (not served): c gives the held container, or null.
package B7;

public class d_2 {
    public f_2 container;

    public f_2 c() {
        return container;
    }
}
