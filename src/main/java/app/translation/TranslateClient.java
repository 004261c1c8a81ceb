/*
 * Builds a GET query from the source code, target code and text, sends the request, and joins the
 * translated sentences into one string. Every failure reaches the caller as an IOException.
 */
package app.translation;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Asks the translation web service for a translation. The service answers a JSON array whose
 * first element lists the translated sentences, each an array beginning with its translation.
 */
public class TranslateClient {
    /** The service's address; the system property translate.url points it elsewhere. */
    public static String baseUrl = System.getProperty("translate.url", "https://translate.googleapis.com/translate_a/single");

    public String translate(String text, String targetCode, String sourceCode) throws IOException {
        // The parameters arrive target first, but the query lists the source first. Each value is
        // URL-encoded, so "a b" becomes "a+b".
        String query = "?client=gtx&dt=t&sl=" + encode(sourceCode) + "&tl=" + encode(targetCode) + "&q=" + encode(text);
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + query).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Translation failed: HTTP " + connection.getResponseCode());
            }
            // Only the first element of each sentence array is kept. For example, [[["Hola
            // ","Hello "],["mundo","world"]]] gives "Hola mundo".
            JSONArray sentences = new JSONArray(read(connection.getInputStream())).getJSONArray(0);
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < sentences.length(); i++) {
                result.append(sentences.getJSONArray(i).getString(0));
            }
            return result.toString();
        } catch (org.json.JSONException e) {
            throw new IOException("Unreadable translation", e);
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        // UnsupportedEncodingException is an IOException, which is why encode declares
        // IOException.
        return URLEncoder.encode(value, "UTF-8");
    }

    /** Reads the stream to its end as UTF-8 text, and closes it. */
    public static String read(InputStream in) throws IOException {
        // The stream is closed here, so callers must not reuse it.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end and cannot return 0 with this non-empty buffer, so "> 0"
            // ends the loop only at end of stream.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
