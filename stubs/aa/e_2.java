package aa;

import org.json.JSONArray;

/** Stands for Remote Config's ConfigContainer; d is the template's A/B testing experiments. */
public final class e_2 {
    public final JSONArray d;

    public e_2(JSONArray abtExperiments) {
        this.d = abtExperiments;
    }
}
