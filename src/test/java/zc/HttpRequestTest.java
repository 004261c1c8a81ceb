/*
 * Checks zc's request classes by their behaviour: the request line built from a string or URI, and
 * clone copying headers and params while taking a lock of its own. It also checks that
 * beforeRequest and afterRequest each take that lock and then release it.
 */
package zc;

import static org.junit.Assert.*;

import java.net.URI;
import org.junit.Test;

public class HttpRequestTest {
    @Test
    public void requestLines() {
        assertEquals("GET http://a.b/c?q=1 HTTP/1.1", new GetRequest("http://a.b/c?q=1").getRequestLine().toString());
        assertEquals("HEAD /x HTTP/1.1", new HeadRequest(URI.create("/x")).getRequestLine().toString());
        assertEquals("GET / HTTP/1.1", new GetRequest(URI.create("")).getRequestLine().toString());
        assertThrows(IllegalArgumentException.class, () -> new GetRequest("http://a b/"));
    }

    @Test
    public void cloneCarriesHeadersAndParamsWithItsOwnLock() throws Exception {
        GetRequest original = new GetRequest("http://a.b/");
        original.addHeader("A", "1");
        original.getParams().setParameter("p", "1");
        GetRequest copy = (GetRequest) original.clone();
        assertNotSame(original.lock, copy.lock);
        assertEquals("1", copy.getFirstHeader("A").getValue());
        assertEquals("1", copy.getParams().getParameter("p"));
        assertEquals("GET http://a.b/ HTTP/1.1", copy.getRequestLine().toString());
    }

    @Test
    public void hooksTakeAndReleaseTheLock() throws Exception {
        HeadRequest request = new HeadRequest(URI.create("/"));
        for (Runnable hook : new Runnable[] {() -> request.beforeRequest(null), () -> request.afterRequest(null)}) {
            // This thread holds the lock first, so a hook that takes it must still be blocked
            // after 300 ms, and must end once the lock is released.
            request.lock.lock();
            Thread t = new Thread(hook);
            t.start();
            t.join(300);
            assertTrue(t.isAlive());
            request.lock.unlock();
            t.join(5000);
            assertFalse(t.isAlive());
        }
        // Succeeds only if neither hook left the lock held.
        assertTrue(request.lock.tryLock());
    }
}
