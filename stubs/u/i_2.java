// Stand-in for the int-valued enum helpers that R8 made (Firebase Installations, not served): values
// run from 1; d gives the index of a value, e the values of an enum of n constants.
package u;

public class i_2 {
    public static int d(int value) {
        return value - 1;
    }

    public static int[] e(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
