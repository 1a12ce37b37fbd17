// Stand-in for the Play services task continuation as the merged Crashlytics code (not served) calls it.
package A6;

public interface f_2 {
    s_2 j(Object result);
}
