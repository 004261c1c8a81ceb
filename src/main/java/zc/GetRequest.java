/*
 * HTTP GET request whose target is either a URI or a string parsed with URI.create, which throws
 * IllegalArgumentException on a malformed string.
 */
package zc;

import java.net.URI;

public class GetRequest extends HttpRequest {
    public GetRequest(String url) {
        super();
        this.uri = URI.create(url);
    }
    public GetRequest(URI uri) {
        super();
        this.uri = uri;
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
