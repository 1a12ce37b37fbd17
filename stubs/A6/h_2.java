// Stand-in for the Play services task source as the merged Crashlytics code (not served) calls it.
package A6;

public class h_2 {
    public Object result;

    public void c(Object result) {
        this.result = result;
    }
}
