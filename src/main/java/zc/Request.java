package zc;

import java.net.URI;

import wc.k_2;

/**
 * A request that exposes its target URI and method name.
 */
public interface Request extends k_2 {
    public URI getUri();
    public String getMethod();
}
