package zc;

/**
 * Hooks called before a request is sent and after its response arrives.
 */
public interface RequestListener {
    public void beforeRequest(bd.e_2 request);
    public void afterRequest(bd.d_2 response);
}
