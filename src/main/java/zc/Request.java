/*
 * Extends Apache's request interface with accessors for the target URI and the method name.
 */
package zc;

import java.net.URI;


public interface Request extends org.apache.http.HttpRequest {
    public URI getUri();
    public String getMethod();
}
