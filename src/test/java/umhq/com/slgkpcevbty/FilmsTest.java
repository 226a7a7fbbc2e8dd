/*
 * Covers the movie screens and the static data in MovieDataUtils. The start helper launches an
 * activity with one nested Bundle extra and runs AsyncTasks inline, so lists are filled once it
 * returns. The tap helper clicks a view, drains the looper and pops the next started intent, which
 * is null when the click started nothing. opensDetails taps the first row of a list and checks
 * that it opens MovieInfoActivity for that very item. Expected counts are taken from the data
 * helpers rather than written as literals, so the tests follow the data.
 */
package umhq.com.slgkpcevbty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static umhq.com.slgkpcevbty.util.MovieDataUtils.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import umhq.com.slgkpcevbty.activity.CloneActivity;
import umhq.com.slgkpcevbty.activity.LauncherActivity;
import umhq.com.slgkpcevbty.activity.movieinfo.MovieInfoActivity;
import umhq.com.slgkpcevbty.activity.movieinfo.MovieSearchInfoActivity;
import umhq.com.slgkpcevbty.activity.movieinfo.MovieTypeInfoActivity;
import umhq.com.slgkpcevbty.activity.mvguesstitle.MvGuessTitleActivity;
import umhq.com.slgkpcevbty.adapter.CheckAdapter;
import umhq.com.slgkpcevbty.adapter.MovieInfo4Adapter;
import umhq.com.slgkpcevbty.adapter.MovieLocalBlackInfoAdapter;
import umhq.com.slgkpcevbty.entity.DataModel;
import umhq.com.slgkpcevbty.entity.LocalFileBean;

@RunWith(RobolectricTestRunner.class)
public class FilmsTest {

    static <T extends Activity> T start(Class<T> cls, String key, Bundle extras) {
        // Runnable::run makes AsyncTask background work run synchronously on the calling thread,
        // so results are posted before setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The extras go in as one nested Bundle under key; the quiz test passes null here.
        T a = Robolectric.buildActivity(cls, new Intent().putExtra(key, extras)).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static Intent tap(Activity a, View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
        // A null result is how the tests assert that a tap was ignored.
        return shadowOf(a).getNextStartedActivity();
    }

    static String to(Intent i) {
        return i.getComponent().getClassName();
    }

    static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static RecyclerView opensDetails(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        Intent i = tap(a, rv.getChildAt(0));
        assertEquals(MovieInfoActivity.class.getName(), to(i));
        // assertSame checks identity, not equality. findById must hand back the same DataModel
        // instance the adapter holds, for example the one with id 4.
        assertSame(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0),
                findById(i.getBundleExtra("movieInfo").getLong("id")));
        return rv;
    }

    @Test
    public void homeGridAndTaps() {
        Activity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The home grid shows exactly the movies whose region matches the given string.
        assertEquals(getMoviesByRegion("香港").size(), opensDetails(a, R.id.recyclerView).getAdapter().getItemCount());
        // The search button opens the search screen with an empty name.
        assertEquals("", tap(a, a.findViewById(R.id.btnSearch)).getBundleExtra("mBundle").getString("name"));
        assertEquals(MvGuessTitleActivity.class.getName(), to(tap(a, a.findViewById(R.id.btnGuess))));
        assertEquals(CloneActivity.class.getName(), to(tap(a, a.findViewById(R.id.btnClone))));
        TextView edit = a.findViewById(R.id.editText);
        edit.setText("无间");
        // Simulates the keyboard's search key. It must start the search screen with the typed text
        // as the name.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MovieSearchInfoActivity.class.getName(), to(i));
        assertEquals("无间", i.getBundleExtra("mBundle").getString("name"));
    }

    @Test
    public void detailsShowTenRecommendations() {
        Bundle b = new Bundle();
        // The id is stored as a long; the details screen reads it back under the key "movieInfo".
        b.putLong("id", 4);
        MovieInfoActivity a = start(MovieInfoActivity.class, "movieInfo", b);
        assertTrue(text(a.getWindow().getDecorView(), R.id.info_text).contains("无间道"));
        assertEquals(10, opensDetails(a, R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void searchWithHitsAndWithout() {
        Activity a = start(MovieSearchInfoActivity.class, "mBundle", bundle("name", "无间"));
        RecyclerView rv = opensDetails(a, R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("电影名：无间道", text(rv.getChildAt(0), R.id.tvTitle));
        a = start(MovieSearchInfoActivity.class, "mBundle", bundle("name", "无此片"));
        // A query with no hits gives an empty adapter, so no row is tapped here.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void typeList() {
        Activity a = start(MovieTypeInfoActivity.class, "mBundle", bundle("type", "科幻"));
        assertEquals(findByType("科幻").size(), opensDetails(a, R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void quizRightPickStartsNewRound() {
        // The key "x" and null extras mean the quiz screen gets no real extras.
        MvGuessTitleActivity a = start(MvGuessTitleActivity.class, "x", null);
        // Reads the private field answer by reflection to learn which option is correct.
        String answer = ReflectionHelpers.getField(a, "answer");
        View right = null;
        for (int id : new int[]{R.id.option_A, R.id.option_B, R.id.option_C, R.id.option_D}) {
            TextView option = a.findViewById(id);
            // substring(2) strips the two-character label, such as "A:", so only the title is
            // compared with the answer.
            if (option.getText().toString().substring(2).equals(answer)) {
                right = option;
            } else {
                // A wrong option starts nothing and leaves the screen open.
                assertNull(tap(a, option));
                assertFalse(a.isFinishing());
            }
        }
        // The right option starts a fresh quiz screen, finishes this one and shows a toast.
        assertEquals(MvGuessTitleActivity.class.getName(), to(tap(a, right)));
        assertTrue(a.isFinishing());
        assertEquals("厉害了,老铁", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quizIgnoresEarlyAndLookalikePicks() {
        // This executor drops every task, so no quiz is loaded and the early tap on option D must
        // be ignored.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        MvGuessTitleActivity a = Robolectric.buildActivity(MvGuessTitleActivity.class).setup().get();
        assertNull(tap(a, a.findViewById(R.id.option_D)));
        // Feeds the two models with ids 92 and 70 straight into onPostExecute by reflection,
        // through an inner-task instance created with a.new. The list passed is a mutable
        // ArrayList.
        ReflectionHelpers.callInstanceMethod(a.new LoadQuizTitlesTask(), "onPostExecute",
                ClassParameter.from(List.class, new ArrayList<>(Arrays.asList(findById(92), findById(70)))));
        View first = a.findViewById(R.id.option_A), second = a.findViewById(R.id.option_B);
        // Option order is not fixed, so the test checks which slot shows the lookalike title.
        // findViewById on a view matches the view itself.
        boolean firstIsLookalike = text(first, R.id.option_A).equals("A:乱世佳人");
        // Tapping the lookalike option must be ignored; tapping the other option must start a new
        // round.
        assertNull(tap(a, firstIsLookalike ? first : second));
        assertFalse(a.isFinishing());
        assertEquals(MvGuessTitleActivity.class.getName(), to(tap(a, firstIsLookalike ? second : first)));
    }

    @SuppressWarnings("unchecked")
    static View row(BaseQuickAdapter adapter, Object item) {
        // The bare Activity only supplies a context for the RecyclerView.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        adapter.setList(Arrays.asList(item));
        // Creating and binding the holder by hand binds the row synchronously, without waiting for
        // a layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Test
    public void adaptersWithoutScreenBindTheirRows() {
        View v = row(new CheckAdapter(), "标题");
        assertEquals("标题", text(v, R.id.title));
        // A row bound from CheckAdapter must come out selected.
        assertTrue(v.isSelected());
        DataModel m = findById(4);
        v = row(new MovieInfo4Adapter(), m);
        assertEquals("电影名：无间道", text(v, R.id.tvTitle));
        assertEquals("导演：" + m.getDirectors(), text(v, R.id.tvDirector));
        assertEquals("演员：" + m.getActors(), text(v, R.id.tvActor));
        // Constructor order as used here: name, size, duration, path. The path is not asserted.
        v = row(new MovieLocalBlackInfoAdapter(), new LocalFileBean("a", "1M", "1:00", "/a"));
        assertEquals("名称：a", text(v, R.id.tvPlay));
        assertEquals("时长：1:00", text(v, R.id.tvDuration));
        assertEquals("大小：1M", text(v, R.id.tvSize));
    }

    @Test
    public void movieDataRules() {
        assertTrue(getAll().size() >= 110);
        // getAll must return the same list instance on every call.
        assertSame(getAll(), getAll());
        assertNull(findById(-1));
        List<DataModel> hk = getMoviesByRegion("香港");
        assertTrue(hk.size() >= 12 && hk.stream().allMatch(m -> m.getRegion().equals("香港")));
        assertTrue(findByType("科幻").stream().allMatch(m -> m.getMovieType().equals("科幻")));
        // Name search must return exactly ids 12 and 95, in that order.
        assertEquals(Arrays.asList(findById(12), findById(95)), searchByName("英雄"));
        // The quiz pool must hold four distinct models.
        assertEquals(4, getQuizModels().stream().distinct().count());
    }
}
