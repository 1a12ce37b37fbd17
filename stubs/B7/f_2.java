// Stand-in for Firebase Remote Config's config container (not served): values b, template version f
// and rollouts metadata g.
package B7;

import org.json.JSONArray;
import org.json.JSONObject;

public class f_2 {
    public JSONObject b = new JSONObject();
    public long f;
    public JSONArray g = new JSONArray();
}
