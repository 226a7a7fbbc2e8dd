/*
 * Serves the bundled film list from assets/movies.json. getAll parses the asset on first use under
 * a lock and caches an unmodifiable list; every query goes through getAll, so whichever is called
 * first pays for the read. Lookups scan the whole list, and filters return fresh mutable lists. A
 * missing asset or bad JSON throws IllegalStateException and leaves the cache null, so the next
 * call tries again.
 */
package umhq.com.slgkpcevbty.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import umhq.com.slgkpcevbty.App;
import umhq.com.slgkpcevbty.entity.DataModel;

/**
 * The film data, read once from assets/movies.json.
 */
public final class MovieDataUtils {

    private static List<DataModel> all;

    private MovieDataUtils() {
    }

    /**
     * synchronized, so two threads that arrive first do not both parse the asset.
     */
    public static synchronized List<DataModel> getAll() {
        if (all == null) {
            all = Collections.unmodifiableList(load());
        }
        return all;
    }

    private static List<DataModel> load() {
        try (InputStream in = App.getContext().getAssets().open("movies.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // All bytes are collected before decoding, so a multi-byte UTF-8 character split
            // across two 8192-byte reads still decodes correctly.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            List<DataModel> models = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Every key is required: getLong and getString throw JSONException on a missing
                // key, and one bad entry fails the whole load.
                models.add(new DataModel(o.getLong("id"), o.getString("title"), o.getString("des"),
                        o.getString("type"), o.getString("region"), o.getString("directors"),
                        o.getString("actors"), o.getString("content"), o.getString("img")));
            }
            return models;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read movies.json", e);
        }
    }

    /**
     * @return the film with this id, or null
     */
    public static DataModel findById(long id) {
        for (DataModel model : getAll()) {
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    /**
     * @return the films whose title or other names hold the text
     */
    public static List<DataModel> searchByName(String name) {
        // contains is case-sensitive, and an empty name matches every film.
        return filter(model -> model.getTitle().contains(name) || model.getDes().contains(name));
    }

    public static List<DataModel> findByType(String type) {
        // Exact, case-sensitive match on the type.
        return filter(model -> model.getMovieType().equals(type));
    }

    public static List<DataModel> getMoviesByRegion(String region) {
        return filter(model -> model.getRegion().equals(region));
    }

    private static List<DataModel> filter(Predicate<DataModel> test) {
        List<DataModel> result = new ArrayList<>();
        for (DataModel model : getAll()) {
            if (test.test(model)) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * @return one quiz round: the answer first, then three other films
     */
    public static List<DataModel> getQuizModels() {
        List<DataModel> shuffled = new ArrayList<>(getAll());
        Collections.shuffle(shuffled);
        // subList(0, 4) needs at least four films, otherwise it throws IndexOutOfBoundsException.
        // The copy detaches the result from the shuffled list.
        return new ArrayList<>(shuffled.subList(0, 4));
    }
}
