/*
 * Stand-in for RxHttp's form request (not served): a form POST to the policy API's address
 * (setting "policy.api", default http://policy.example/) + path, whose JSON answer Gson turns
 * into the given class, as an RxJava Observable that runs on the io scheduler.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class RxHttp {

    private final String path;
    private final StringBuilder form = new StringBuilder();

    private RxHttp(String path) {
        this.path = path;
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path);
    }

    public RxHttp add(String key, Object value) {
        form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(key, UTF_8))
                .append('=').append(URLEncoder.encode(String.valueOf(value), UTF_8));
        return this;
    }

    /**
     * @return the answer; an empty answer is an error
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> post(type)).subscribeOn(Schedulers.io());
    }

    private <T> T post(Class<T> type) throws Exception {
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
