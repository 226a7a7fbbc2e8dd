/*
 * Runs a picture quiz: one poster is shown with up to four titles as radio options.
 * LoadQuizTitlesTask fetches quiz entries through MovieDataUtils off the main thread. Its
 * onPostExecute treats the first entry as the answer and the poster source, then shuffles the
 * entries and writes them into options A to D. The checked-change listener compares the picked
 * title with answer, and a match replaces this screen with a fresh round.
 */
package umhq.com.slgkpcevbty.activity.mvguesstitle;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.ad.AdActivity;
import umhq.com.slgkpcevbty.entity.DataModel;
import umhq.com.slgkpcevbty.util.MovieDataUtils;

public class MvGuessTitleActivity extends AdActivity {
    @BindView(R.id.topbar_guess)
    QMUITopBarLayout topBar;

    private ImageView posterImage;
    private RadioGroup optionGroup;
    private RadioButton optionA,optionB,optionC,optionD;
    /**
     * This list fills only when the task posts its result. After the shuffle, entry i is the one
     * shown in option i.
     */
    private List<DataModel> models = new ArrayList<>();
    /**
     * Holds the correct title; it stays null until onPostExecute runs.
     */
    private String answer;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mv_guess_title;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("看图选名称")
                .setTextSize(QMUIDisplayHelper.dp2px(context, 20));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        posterImage = findViewById(R.id.poster_image);
        optionGroup = findViewById(R.id.option_edit);
        optionA = findViewById(R.id.option_A);
        optionB = findViewById(R.id.option_B);
        optionC = findViewById(R.id.option_C);
        optionD = findViewById(R.id.option_D);
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Option texts carry an "A:"-style prefix, so the text after it must equal the
                // answer, which is null until the task finishes. A wrong or early pick does nothing
                // and leaves the round open.
                RadioButton rb=findViewById(checkedId);
                String s=rb.getText().toString();
                // A correct answer starts a fresh round
                if (answer != null && s.substring(2).equals(answer)){
                    // Starting a new instance and then finishing this one swaps the round instead
                    // of stacking screens. The toast uses the application context, which stays
                    // valid after finish.
                    startActivity(new Intent(getApplicationContext(),MvGuessTitleActivity.class));
                    Toast.makeText(getApplicationContext(),"厉害了,老铁",Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
        new LoadQuizTitlesTask().execute();
    }

    @Override
    protected boolean isAdEnabled() {
        return false;
    }

    public class LoadQuizTitlesTask extends AsyncTask<Void, Void, List<DataModel>> {
        @Override
        protected List<DataModel> doInBackground(Void... voids) {
            return MovieDataUtils.getQuizModels();
        }

        @Override
        protected void onPostExecute(List<DataModel> models) {
            super.onPostExecute(models);
            // The parameter shadows the field of the same name, so the outer class name is needed
            // to reach the activity's list.
            MvGuessTitleActivity.this.models.addAll(models);
            // The first entry is the answer; its poster is shown before the options are shuffled
            answer = MvGuessTitleActivity.this.models.get(0).getTitle();
            Glide.with(getApplicationContext()).load(MvGuessTitleActivity.this.models.get(0).getImg()).into(posterImage);
            // After shuffling, the answer can land in any slot. For example, if it moves to index
            // 2, option C shows it as "C:" plus the title.
            Collections.shuffle(MvGuessTitleActivity.this.models);
            // A slot is filled only if an entry exists for it, so with three entries options A to
            // C show and D is hidden.
            if (MvGuessTitleActivity.this.models.size() > 0) {
                // The two-character "A:" prefix is what the listener strips with substring(2)
                // before comparing against answer.
                optionA.setText("A:" + MvGuessTitleActivity.this.models.get(0).getTitle());
            } else {
                optionA.setVisibility(View.GONE);
            }

            if (MvGuessTitleActivity.this.models.size() > 1) {
                optionB.setText("B:" + MvGuessTitleActivity.this.models.get(1).getTitle());
            } else {
                optionB.setVisibility(View.GONE);
            }

            if (MvGuessTitleActivity.this.models.size() > 2) {
                optionC.setText("C:" + MvGuessTitleActivity.this.models.get(2).getTitle());
            } else {
                optionC.setVisibility(View.GONE);
            }

            if (MvGuessTitleActivity.this.models.size() > 3) {
                optionD.setText("D:" + MvGuessTitleActivity.this.models.get(3).getTitle());
            } else {
                optionD.setVisibility(View.GONE);
            }
        }
    }
}
