/*
 * Runs a timed multiple-choice exam: a warning panel shows the question count and time per
 * question, and btn_start fetches the questions for examId. Questions are then shown one at a
 * time, each with its own CountDownTimer. A question is scored into its ResultItem either when
 * Next is tapped with an option selected or when its timer runs out. After the last question,
 * completeExam counts the correct answers and opens GenerateResultActivity with the mark and
 * total. queIndex, selectedOptIndex and timer are shared by these steps, and back is blocked once
 * questions have loaded.
 */
package com.valretia.Activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.MyApp;
import com.valretia.R;
import com.valretia.custom.textview.Medium;
import com.valretia.custom.textview.Regular;
import com.valretia.pojo.queList.QueListPojo;
import com.valretia.pojo.queList.ResultItem;
import com.valretia.retrofit.RetrofitClient;
import com.valretia.util.CommonUtil;
import com.valretia.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionActivity extends AppCompatActivity {

    private static final String TAG = "===que";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    Medium tvTitle;
    @BindView(R.id.tv_que_count)
    Medium tvQueCount;
    @BindView(R.id.tv_que_count_total)
    Regular tvQueCountTotal;
    @BindView(R.id.tv_time)
    Regular tvTime;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_empty_msg)
    Medium tvEmptyMsg;
    @BindView(R.id.tv_que)
    Regular tvQue;
    @BindView(R.id.tv_opt_1)
    Regular tvOpt1;
    @BindView(R.id.tv_opt_2)
    Regular tvOpt2;
    @BindView(R.id.tv_opt_3)
    Regular tvOpt3;
    @BindView(R.id.tv_opt_4)
    Regular tvOpt4;
    @BindView(R.id.cl_que)
    ConstraintLayout clQue;
    @BindView(R.id.tv_warn_msg)
    TextView tvWarnMsg;
    @BindView(R.id.cl_warn_msg)
    ConstraintLayout clWarnMsg;
    @BindView(R.id.cl_opt_1)
    ConstraintLayout clOpt1;
    @BindView(R.id.cl_opt_2)
    ConstraintLayout clOpt2;
    @BindView(R.id.cl_opt_3)
    ConstraintLayout clOpt3;
    @BindView(R.id.cl_opt_4)
    ConstraintLayout clOpt4;
    /**
     * Position in list of the question on screen, from 0 to list.size() - 1.
     */
    private int queIndex = 0;
    /**
     * -1 means no option chosen; otherwise 0 to 3, an index into both arrOptions and arrTvOptions.
     */
    private int selectedOptIndex = -1;
    /**
     * Null until start() gets a non-empty result; setQue, next and the timer all assume it is set.
     */
    private List<ResultItem> list;
    private ConstraintLayout[] arrOptions;
    private TextView[] arrTvOptions;
    /**
     * At most one timer runs; startTime cancels the previous one before creating the next.
     */
    private CountDownTimer timer;
    private String examId, answer;
    private int correctAns = 0, incorrectAns = 0;
    /**
     * Milliseconds allowed per question, chosen in initUI.
     */
    private long questionTime;
    /**
     * Set once questions load; onBackPressed then refuses to leave.
     */
    private boolean isStartExam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        examId = getIntent().getStringExtra(Constant.KEY_EXAM_ID);
        String examName = getIntent().getStringExtra(Constant.KEY_EXAM_NAME);
        // Used only in the warning text; the count shown during the exam comes from list.size().
        String totalQue = getIntent().getStringExtra(Constant.KEY_TOTAL_QUE);
        tvTitle.setText(examName);
        clToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        ivBack.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        int deptId = MyApp.prefUtil.getDeptId();
        // A deptId of 3, 5, 6, 7 or 8 gives 40000 ms (40 s) per question; any other id gives 30000
        // ms (30 s).
        if (deptId == 3 || deptId == 5 || deptId == 6 || deptId == 7 || deptId == 8) {
            questionTime = 40000;
        } else {
            questionTime = 30000;
        }
        // For example, totalQue "20" with deptId 5 puts "20" and "40" (40000 / 1000) into the
        // sentence.
        tvWarnMsg.setText(getString(R.string.warn_msg_1) + " " + totalQue + " " + getString(R.string.warn_msg_2) + " " + questionTime / 1000 + " " + getString(R.string.warn_msg_3));
        // Array order matches card_opt_1 to card_opt_4, so index i in optSelection and scoring
        // refers to the same option.
        arrOptions = new ConstraintLayout[]{clOpt1, clOpt2, clOpt3, clOpt4};
        arrTvOptions = new TextView[]{tvOpt1, tvOpt2, tvOpt3, tvOpt4};
    }

    @OnClick({R.id.iv_back, R.id.btn_next, R.id.btn_start, R.id.card_opt_1, R.id.card_opt_2,
            R.id.card_opt_3, R.id.card_opt_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_start:
                start();
                break;
            case R.id.btn_next:
                // Next does nothing but warn until an option is chosen; the timer keeps running.
                if (selectedOptIndex == -1) {
                    CommonUtil.showToast(this, getString(R.string.please_select_any_option));
                    return;
                }
                // Scoring is an exact, case-sensitive text match: the answer "Paris" counts only
                // if the chosen option's text is exactly "Paris".
                list.get(queIndex).setAnsTrue(list.get(queIndex).getAnswer().equals(arrTvOptions[selectedOptIndex].getText().toString()));
                next();
                break;
            case R.id.card_opt_1:
                optSelection(false, 0);
                break;
            case R.id.card_opt_2:
                optSelection(false, 1);
                break;
            case R.id.card_opt_3:
                optSelection(false, 2);
                break;
            case R.id.card_opt_4:
                optSelection(false, 3);
                break;
        }
    }

    private void next() {
        // With 10 questions, Next at queIndex 9 ends the exam; otherwise the index advances and
        // the next question is shown.
        if (queIndex == list.size() - 1) {
            completeExam();
        } else {
            queIndex++;
            setQue();
        }
    }

    /**
     * With isRemove true every option is reset to white and selectedOptIndex is left alone, which
     * is why setQue clears it separately; with false only the given index is highlighted and
     * recorded.
     */
    private void optSelection(boolean isRemove, int index) {
        for (int i = 0; i < arrOptions.length; i++) {
            if (i == index && !isRemove) {
                selectedOptIndex = index;
                arrOptions[i].setBackgroundColor(getResources().getColor(R.color.colorAccentTrans));
            } else {
                arrOptions[i].setBackgroundColor(getResources().getColor(R.color.colorWhite));
            }
        }
    }

    private void start() {
        // The warning panel is hidden before the request, so after an error only the message in
        // tvEmptyMsg remains.
        clWarnMsg.setVisibility(View.GONE);
        loader(true, null);
        Call<QueListPojo> call = RetrofitClient.getApiInterface().getQueList(examId);
        call.enqueue(new Callback<QueListPojo>() {
            @Override
            public void onResponse(Call<QueListPojo> call, Response<QueListPojo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    list = response.body().getResult();
                    // A null or empty list shows the server message and leaves isStartExam false,
                    // so back still works.
                    if (list != null && list.size() > 0) {
                        isStartExam = true;
                        ivBack.setVisibility(View.GONE);
                        loader(false, null);
                        setQue();
                    } else {
                        loader(false, response.body().getMessage());
                    }
                } else {
                    loader(false, getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onFailure(Call<QueListPojo> call, Throwable t) {
                loader(false, getString(R.string.api_error_msg));
            }
        });
    }

    private void setQue() {
        Log.d(TAG, "setQue: qi::" + queIndex + " ls::" + list.size());
        // Each question starts with no highlight, no selection and a fresh full-length timer.
        optSelection(true, 0);
        selectedOptIndex = -1;
        startTime();
        // For example, queIndex 2 of 10 questions shows "3/10" and "3.".
        tvQueCountTotal.setText((queIndex + 1) + "/" + list.size());
        tvQueCount.setText((queIndex + 1) + ".");
        tvQue.setText(list.get(queIndex).getTitle());
        tvOpt1.setText(list.get(queIndex).getOption1());
        tvOpt2.setText(list.get(queIndex).getOption2());
        tvOpt3.setText(list.get(queIndex).getOption3());
        tvOpt4.setText(list.get(queIndex).getOption4());
    }

    private void startTime() {
        if (timer != null) {
            timer.cancel();
        }
        // Ticks once a second and shows whole seconds left, rounded down.
        timer = new CountDownTimer(questionTime, 1000) {
            @Override
            public void onTick(long l) {
                tvTime.setText(String.valueOf(l / 1000));
            }

            @Override
            public void onFinish() {
                // A timeout with no selection counts as wrong; a selection made without pressing
                // Next is still scored.
                if (selectedOptIndex == -1) {
                    list.get(queIndex).setAnsTrue(false);
                } else {
                    list.get(queIndex).setAnsTrue(list.get(queIndex).getAnswer().equals(arrTvOptions[selectedOptIndex].getText().toString()));
                }
                // Moves on to the next question or ends the exam, the same way Next does.
                next();
            }
        };
        timer.start();
    }

    private void completeExam() {
        // Stops the running timer so its onFinish cannot score or advance after the exam has
        // ended.
        timer.cancel();
        //Calculation of correct and incorrect answer.
        for (int i = 0; i < list.size(); i++) {
            Log.d(TAG, "completeExam: isTrue::" + list.get(i).isAnsTrue());
            // Every question is counted once, either as correct or as incorrect.
            if (list.get(i).isAnsTrue()) {
                correctAns++;
            } else {
                incorrectAns++;
            }
        }
        Intent intent = new Intent(this, GenerateResultActivity.class);
        intent.putExtra(Constant.KEY_EXAM_ID, examId);
        // The mark is the number of correct answers and the total is the number of questions
        // loaded.
        intent.putExtra(Constant.KEY_MARK, correctAns);
        intent.putExtra(Constant.KEY_TOTAL_MARK, list.size());
        startActivity(intent);
        // Finishing prevents back from returning to the completed exam.
        finish();
    }

    private void loader(boolean isShow, String msg) {
        progress.setVisibility(isShow ? View.VISIBLE : View.GONE);
        clQue.setVisibility(isShow ? View.GONE : View.VISIBLE);
        // A message always hides the question area, even when isShow is false, so only the text is
        // left on screen.
        if (msg != null) {
            tvEmptyMsg.setText(msg);
            clQue.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Before questions load, back works normally; afterwards it only shows a toast, and
        // iv_back is already hidden.
        if (!isStartExam) {
            super.onBackPressed();
        } else {
            CommonUtil.showToast(this, "You can not go back until finish test.");
        }
    }

}
