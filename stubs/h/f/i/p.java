/*
 * Stand-in for RxHttp's form request (not served): a form POST to the policy API's address
 * (setting "policy.api", default http://policy.example/) + path, whose JSON answer Gson turns
 * into the given class, answered on the main thread while the tied life lasts.
 */
package h.f.i;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.rxjava.rxlife.h_2;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Objects;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class p {

    private final String path;
    private final StringBuilder form = new StringBuilder();

    private p(String path) {
        this.path = path;
    }

    public static p n(String path) {
        return new p(path);
    }

    public p d(String key, Object value) {
        form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(key, UTF_8))
                .append('=').append(URLEncoder.encode(String.valueOf(value), UTF_8));
        return this;
    }

    public <T> Call<T> b(Class<T> type) {
        return new Call<>(type);
    }

    public final class Call<T> {
        private final Class<T> type;
        private h_2 life;

        Call(Class<T> type) {
            this.type = type;
        }

        public Call<T> g(h_2 life) {
            this.life = life;
            return this;
        }

        public void a(e.a.a.g.a<T> observer) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Runnable answer;
                try {
                    T value = Objects.requireNonNull(post(), "empty answer");
                    answer = () -> {
                        observer.e(value);
                        observer.a();
                    };
                } catch (Exception e) {
                    answer = () -> observer.onError(e);
                }
                Runnable r = answer;
                main.post(() -> {
                    if (life == null || life.isAlive()) {
                        r.run();
                    }
                });
            }).start();
        }

        private T post() throws Exception {
            String base = System.getProperty("policy.api", "http://policy.example/");
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(UTF_8));
            }
            try (Reader in = new InputStreamReader(c.getInputStream(), UTF_8)) {
                return new Gson().fromJson(in, type);
            }
        }
    }
}
