package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the public dictionary web service, on 127.0.0.1. It answers GET
 * /api/v2/entries/{language}/{word} in the service's JSON form (an array of entries, each with
 * word, phonetics and meanings: partOfSpeech and definitions with definition and example). English
 * words are handed to Debian's WordNet (`wn WORD -over`); WordNet has no pronunciations, so
 * phonetics stays empty. A word WordNet does not know, or any other language, answers HTTP 404
 * with the service's "No Definitions Found" object.
 */
public final class DictionaryStandIn {
    private static final String PATH = "/api/v2/entries/";
    private static final Pattern OVERVIEW = Pattern.compile("^Overview of (\\S+) (.+)$");
    private static final Pattern SENSE = Pattern.compile("^\\d+\\. (?:\\(\\d+\\) )?.*? -- \\((.*)\\)$");
    private static final Pattern EXAMPLE = Pattern.compile("; \"([^\"]*)\"");
    private static String baseUrl;

    private DictionaryStandIn() {
    }

    /** Starts the server once and returns the base address that DictionaryTask.baseUrl takes. */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext(PATH, DictionaryStandIn::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
        }
        return baseUrl;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String[] request = exchange.getRequestURI().getPath().substring(PATH.length()).split("/", 2);
        int status = 200;
        String body;
        try {
            body = request.length == 2 && request[0].equals("en") ? lookUp(request[1].trim()) : null;
        } catch (IOException e) {
            status = 500;
            body = "{\"title\":\"Dictionary unavailable\"}";
        }
        if (body == null) {
            status = 404;
            // The 404 body carries only the title; the service's own also has message and
            // resolution fields.
            body = "{\"title\":\"No Definitions Found\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** WordNet's overview as one entry, one meaning per part of speech; null when it has none. */
    private static String lookUp(String word) throws IOException {
        if (word.isEmpty() || word.startsWith("-")) {
            return null;
        }
        String headword = null;
        List<String> meanings = new ArrayList<>();
        StringBuilder definitions = null;
        String partOfSpeech = null;
        for (String line : wn(word).split("\n")) {
            Matcher overview = OVERVIEW.matcher(line);
            Matcher sense = SENSE.matcher(line);
            if (overview.matches()) {
                addMeaning(meanings, partOfSpeech, definitions);
                partOfSpeech = overview.group(1);
                definitions = new StringBuilder();
                headword = headword == null ? overview.group(2).replace('_', ' ') : headword;
            } else if (sense.matches() && definitions != null) {
                String gloss = sense.group(1);
                int examples = gloss.indexOf("; \"");
                definitions.append(definitions.length() == 0 ? "" : ",").append("{\"definition\":")
                        .append(TranslateStandIn.quote(examples < 0 ? gloss : gloss.substring(0, examples)));
                Matcher example = EXAMPLE.matcher(gloss);
                if (example.find()) {
                    definitions.append(",\"example\":").append(TranslateStandIn.quote(example.group(1)));
                }
                definitions.append("}");
            }
        }
        addMeaning(meanings, partOfSpeech, definitions);
        if (meanings.isEmpty()) {
            return null;
        }
        return "[{\"word\":" + TranslateStandIn.quote(headword) + ",\"phonetics\":[],\"meanings\":["
                + String.join(",", meanings) + "]}]";
    }

    private static void addMeaning(List<String> meanings, String partOfSpeech, StringBuilder definitions) {
        if (partOfSpeech != null && definitions.length() > 0) {
            meanings.add("{\"partOfSpeech\":" + TranslateStandIn.quote(partOfSpeech) + ",\"definitions\":[" + definitions + "]}");
        }
    }

    private static String wn(String word) throws IOException {
        Process process = new ProcessBuilder("wn", word, "-over").redirectErrorStream(true).start();
        String out = TranslateStandIn.readAll(process.getInputStream());
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return out;
    }
}
