/*
 * Performs one lookup per execute. doInBackground opens the HTTP request and turns any status
 * other than 200, or any failure, into an empty pair; otherwise it hands the parsed JSON to
 * toHtml. toHtml walks the entries, meanings and definitions in order, building escaped HTML and
 * keeping the first audio URL it meets. onPostExecute then passes the two strings to the callback,
 * if one is still set.
 */
package app.tasks;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import tasks.AsyncTaskBase;

/**
 * Looks a word up in the dictionary web service. execute takes the dictionary language code and
 * the word; the service answers GET baseUrl + code + "/" + word with a JSON array of entries (word,
 * phonetics with audio URLs, meanings with their definitions and examples), or HTTP 404 when it has
 * no entry. On the main thread the callback gets the entries as HTML and the first audio URL; both
 * are empty when there is no entry or the service cannot be reached.
 */
public class DictionaryTask extends AsyncTaskBase {
    /** The service's address; the system property dictionary.url points it elsewhere. */
    public static String baseUrl = System.getProperty("dictionary.url", "https://api.dictionaryapi.dev/api/v2/entries/");

    /** Null after the screen has gone, so a late result is dropped. */
    public Callback callback;

    public interface Callback {
        void displayTranslation(String translatedText, String audioUrl);
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            // Each part goes through Uri.encode, so spaces and slashes stay inside one path
            // segment. For example, "en" and "ice cream" give baseUrl + "en/ice%20cream".
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + Uri.encode((String) params[0])
                    + "/" + Uri.encode((String) params[1])).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            try {
                // A 404, or any other status that is not 200, returns the empty pair without
                // reading the body.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return new String[]{"", ""};
                }
                InputStream in = connection.getInputStream();
                // The \A delimiter makes the whole stream one token. An empty body makes next
                // throw NoSuchElementException, which the RuntimeException catch turns into the
                // empty pair.
                String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                in.close();
                return toHtml(new JSONArray(json));
            } finally {
                // This also runs on the early return and on every exception.
                connection.disconnect();
            }
        } catch (IOException | JSONException | RuntimeException e) {
            return new String[]{"", ""};
        }
    }

    /** Each entry as its headword, phonetic and numbered definitions per part of speech. */
    private static String[] toHtml(JSONArray entries) throws JSONException {
        StringBuilder html = new StringBuilder();
        String audioUrl = "";
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            // Every string from the service passes through htmlEncode before it joins the markup.
            html.append("<h3>").append(TextUtils.htmlEncode(entry.getString("word"))).append("</h3>");
            // optString gives "" for a missing field, so absent phonetics and examples are
            // skipped. word, definitions and definition use the throwing getters, so if any one is
            // missing the whole lookup comes back empty.
            if (!entry.optString("phonetic").isEmpty()) {
                html.append("<p><i>").append(TextUtils.htmlEncode(entry.optString("phonetic"))).append("</i></p>");
            }
            JSONArray phonetics = entry.optJSONArray("phonetics");
            // The audioUrl.isEmpty test ends the search at the first non-empty audio in any entry,
            // and later entries skip this loop. For example, audios "" then "x" give "x".
            for (int j = 0; phonetics != null && j < phonetics.length() && audioUrl.isEmpty(); j++) {
                audioUrl = phonetics.getJSONObject(j).optString("audio");
            }
            JSONArray meanings = entry.optJSONArray("meanings");
            for (int j = 0; meanings != null && j < meanings.length(); j++) {
                JSONObject meaning = meanings.getJSONObject(j);
                html.append("<p><b>").append(TextUtils.htmlEncode(meaning.optString("partOfSpeech"))).append("</b></p><ol>");
                JSONArray definitions = meaning.getJSONArray("definitions");
                for (int k = 0; k < definitions.length(); k++) {
                    JSONObject definition = definitions.getJSONObject(k);
                    html.append("<li>").append(TextUtils.htmlEncode(definition.getString("definition")));
                    if (!definition.optString("example").isEmpty()) {
                        html.append("<br><i>").append(TextUtils.htmlEncode(definition.optString("example"))).append("</i>");
                    }
                    html.append("</li>");
                }
                html.append("</ol>");
            }
        }
        // The service gives some audio addresses without their scheme.
        return new String[]{html.toString(), audioUrl.startsWith("//") ? "https:" + audioUrl : audioUrl};
    }

    @Override
    public void onPostExecute(Object result) {
        String[] entry = (String[]) result;
        if (callback != null) {
            callback.displayTranslation(entry[0], entry[1]);
        }
    }
}
