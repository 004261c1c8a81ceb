/*
 * Declares a before hook that takes a connection request and an after hook that takes a release
 * trigger.
 */
package zc;

public interface RequestListener {
    public void beforeRequest(org.apache.http.conn.ClientConnectionRequest request);
    public void afterRequest(org.apache.http.conn.ConnectionReleaseTrigger response);
}
