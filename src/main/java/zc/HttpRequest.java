package zc;

import d.f_2;
import d.l_2;

import java.net.URI;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import qd.p_2;

import wc.q_2;

public abstract class HttpRequest extends qd.a_2 implements Request, RequestListener, Cloneable {

    public URI uri;
    public Lock lock = new ReentrantLock();
    @Override
    public Object clone() throws CloneNotSupportedException {
        HttpRequest representation = (HttpRequest) super.clone();
        // The copy gets its own lock, so the clone and the original never block each other.
        representation.lock = new ReentrantLock();
        representation.q = (p_2) l_2.a(q);
        representation.r = (rd.c_2) l_2.a(r);
        return representation;
    }
    @Override
    public qd.l_2 f() {
        String method = getMethod();
        q_2 headers = x();
        String requestTarget = null;
        if (uri != null) {
            requestTarget = uri.toASCIIString();
        }
        // A null or empty URI becomes "/", so the request line always has a target.
        if (requestTarget == null || requestTarget.length() == 0) {
            requestTarget = "/";
        }
        return new qd.l_2(method, requestTarget, headers);
    }
    @Override
    public URI getUri() {
        return this.uri;
    }
    @Override
    public void beforeRequest(bd.e_2 request) {
        // Both hooks only take and release the lock, so they serialize with each other.
        lock.lock();
        try {
        } finally {
            lock.unlock();
        }
    }
    @Override
    public void afterRequest(bd.d_2 response) {
        lock.lock();
        try {
        } finally {
            lock.unlock();
        }
    }

    @Override
    public abstract String getMethod();

    @Override
    public q_2 x() {
        return f_2.d(d());
    }
}
