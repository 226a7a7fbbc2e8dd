/*
 * Stand-in for RxHttp's form request (not served). Placeholder: finished in the policy issue.
 */
package h.f.i;

import com.rxjava.rxlife.h_2;

public final class p {

    public static p n(String path) {
        return new p();
    }

    public p d(String key, Object value) {
        return this;
    }

    public <T> Call<T> b(Class<T> type) {
        return new Call<>();
    }

    public static final class Call<T> {
        public Call<T> g(h_2 life) {
            return this;
        }

        public void a(e.a.a.g.a<T> observer) {
            observer.onError(new UnsupportedOperationException());
        }
    }
}
