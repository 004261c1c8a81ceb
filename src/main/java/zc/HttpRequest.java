/*
 * Base request that builds its request line from the method name, the stored URI and the protocol
 * version found in its params. Subclasses set uri and supply the method name. Cloning gives the
 * copy its own lock, headers and params. Both request hooks only lock and unlock a shared lock.
 */
package zc;

import org.apache.http.params.HttpProtocolParams;
import org.apache.http.client.utils.CloneUtils;

import java.net.URI;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.message.HeaderGroup;

import org.apache.http.ProtocolVersion;

public abstract class HttpRequest extends org.apache.http.client.methods.AbstractExecutionAwareRequest implements Request, RequestListener, Cloneable {

    public URI uri;
    public Lock lock = new ReentrantLock();
    @Override
    public Object clone() throws CloneNotSupportedException {
        HttpRequest representation = (HttpRequest) super.clone();
        // A fresh lock and cloned header and param objects keep the clone from sharing these
        // objects with the original.
        representation.lock = new ReentrantLock();
        representation.headergroup = (HeaderGroup) CloneUtils.cloneObject(headergroup);
        representation.params = (org.apache.http.params.HttpParams) CloneUtils.cloneObject(params);
        return representation;
    }
    @Override
    public org.apache.http.message.BasicRequestLine getRequestLine() {
        String method = getMethod();
        ProtocolVersion version = getProtocolVersion();
        String requestTarget = null;
        if (uri != null) {
            requestTarget = uri.toASCIIString();
        }
        // A null or empty URI string falls back to "/", so a GET with no uri and params giving
        // HTTP/1.1 yields "GET / HTTP/1.1".
        if (requestTarget == null || requestTarget.length() == 0) {
            requestTarget = "/";
        }
        return new org.apache.http.message.BasicRequestLine(method, requestTarget, version);
    }
    @Override
    public URI getUri() {
        return this.uri;
    }
    @Override
    public void beforeRequest(org.apache.http.conn.ClientConnectionRequest request) {
        // Both hooks acquire and release the lock around an empty body, so their only effect is to
        // wait while another thread holds it.
        lock.lock();
        try {
        } finally {
            lock.unlock();
        }
    }
    @Override
    public void afterRequest(org.apache.http.conn.ConnectionReleaseTrigger response) {
        lock.lock();
        try {
        } finally {
            lock.unlock();
        }
    }

    @Override
    public abstract String getMethod();

    @Override
    public ProtocolVersion getProtocolVersion() {
        // The version is read from the request's params, so it follows whatever getParams
        // currently holds.
        return HttpProtocolParams.getVersion(getParams());
    }
}
