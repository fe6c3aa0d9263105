package com.valretia.Activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.Adapters.AdaExam;
import com.valretia.MyApp;
import com.valretia.R;
import com.valretia.custom.textview.Medium;
import com.valretia.pojo.examList.ExamListPojo;
import com.valretia.pojo.examList.ResultItem;
import com.valretia.retrofit.RetrofitClient;
import com.valretia.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's exams for the department and sub-department saved in preferences. An exam not
 * yet taken opens QuestionActivity; a taken one opens its result PDF.
 */
public class ExamListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    Medium tvTitle;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.rv_exam)
    RecyclerView rvExam;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_empty_msg)
    Medium tvEmptyMsg;
    /**
     * Set from the latest API response; a tap indexes into it by the adapter position.
     */
    private List<ResultItem> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvTitle.setText("Exam");
        clToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        ivBack.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        callExamApi();
    }

    /**
     * Back from an exam or its result the list is fetched again, so a just-taken exam opens its result.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        callExamApi();
    }

    private void callExamApi() {
        loader(true, null);
        // The server marks each exam taken or not for this user.
        RetrofitClient.getApiInterface().getExamList(MyApp.prefUtil.getUserId(), MyApp.prefUtil.getDeptId(),
                MyApp.prefUtil.getSubDeptId()).enqueue(new Callback<ExamListPojo>() {
            @Override
            public void onResponse(Call<ExamListPojo> call, Response<ExamListPojo> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    loader(false, getString(R.string.api_error_msg));
                    return;
                }
                // A null or empty result shows the server message instead of the list.
                if (response.body().getResult() == null || response.body().getResult().size() <= 0) {
                    loader(false, response.body().getMessage());
                } else {
                    setList(response.body().getResult());
                }
            }

            @Override
            public void onFailure(Call<ExamListPojo> call, Throwable t) {
                loader(false, getString(R.string.api_error_msg));
            }
        });
    }

    /**
     * Three states: loading shows only the progress bar; a message shows only tv_empty_msg;
     * neither shows the list.
     */
    private void loader(boolean isLoading, String msg) {
        progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        tvEmptyMsg.setVisibility(msg != null ? View.VISIBLE : View.GONE);
        rvExam.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        if (msg != null) {
            tvEmptyMsg.setText(msg);
            rvExam.setVisibility(View.GONE);
        }
    }

    private void setList(List<ResultItem> resultItems) {
        list = resultItems;
        rvExam.setLayoutManager(new LinearLayoutManager(this));
        AdaExam adaExam = new AdaExam(this, resultItems);
        rvExam.setAdapter(adaExam);
        adaExam.setOnClickListener(pos -> openExam(list.get(pos)));
        loader(false, null);
    }

    private void openExam(ResultItem item) {
        if ("1".equals(item.getIsTaken())) {
            startActivity(new Intent(this, GenerateResultActivity.class)
                    .putExtra(Constant.KEY_RESULT_PDF, item.getResultPdf()));
        } else {
            Intent intent = new Intent(this, QuestionActivity.class);
            intent.putExtra(Constant.KEY_EXAM_ID, item.getExamId());
            intent.putExtra(Constant.KEY_EXAM_NAME, item.getTitle());
            intent.putExtra(Constant.KEY_TOTAL_QUE, item.getTotalquestion());
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
