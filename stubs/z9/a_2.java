package z9;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.firebase.abt.FirebaseABTesting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stands for Firebase Remote Config. This build has no Remote Config backend: a fetch brings no
 * new template and activates nothing, and b(key) (getBoolean) answers from the defaults the app
 * ships as an XML resource in the library's defaultsMap format, false for a key without one.
 * d is the cache of fetched configs and b the A/B testing client that an activation updates.
 */
public final class a_2 {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final aa.d_2 d;
    public final FirebaseABTesting b = new FirebaseABTesting();
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();

    public a_2(Context context) {
        this.context = context.getApplicationContext();
        this.d = new aa.d_2(new aa.g_2(this.context, "firebase_fetch.json"));
    }

    /** Reads the key/value entries of the defaultsMap XML resource; fails if it cannot be read. */
    public Task<Void> setDefaultsAsync(int xmlResourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(xmlResourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        defaults.put(key, value);
                        key = value = null;
                    }
                    tag = null;
                }
            }
            return Tasks.forResult(null);
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
    }

    /** Succeeds with false: no backend answers, so no newer template is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public boolean b(String key) {
        String value = defaults.get(key);
        return value != null && TRUE.matcher(value.trim()).matches();
    }

    /** Turns the template's experiment array into one string map per experiment. */
    public static List<Map<String, String>> d(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String name = keys.next();
                map.put(name, experiment.getString(name));
            }
            maps.add(map);
        }
        return maps;
    }
}
