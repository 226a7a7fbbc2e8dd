/*
 * Feedback form: the submit button rejects text that is empty after trimming, with a prompt toast,
 * and keeps the screen open; any other text gets a thank-you toast and the screen closes.
 */
package umhq.com.slgkpcevbty.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.base.BaseActivity;

/**
 * 意见反馈: refuses an empty text, otherwise thanks the user and closes.
 */
public class FeedbackActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText etFeedback = findViewById(R.id.etFeedback);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // trim makes input made only of spaces or line breaks count as empty.
            if (etFeedback.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
