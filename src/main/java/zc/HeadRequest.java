/*
 * HTTP HEAD request built from a URI, where only the method name differs from the base.
 */
package zc;

import java.net.URI;

public class HeadRequest extends HttpRequest {
    public HeadRequest(URI uri) {
        super();
        this.uri = uri;
    }
    @Override
    public String getMethod() {
        return "HEAD";
    }
}
