/*
 * Loads the videos for the user's department and sub-department, read from MyApp.prefUtil, and
 * lists them in a RecyclerView through AdaVideos. initUI styles the toolbar and starts
 * callVideoApi, whose callback either passes the result list to setList or shows a message. loader
 * is the single switch between three states: loading, message shown and list shown. Returning from
 * ProfileActivity with the update flag set runs the request again.
 */
package com.valretia.Activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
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

import com.valretia.Adapters.AdaVideos;
import com.valretia.MyApp;
import com.valretia.R;
import com.valretia.custom.textview.Medium;
import com.valretia.pojo.videoListPojo.ResultItem;
import com.valretia.pojo.videoListPojo.VideoListPojo;
import com.valretia.retrofit.RetrofitClient;
import com.valretia.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoActivity extends AppCompatActivity {
    private static final String TAG = "===video";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    Medium tvTitle;
    @BindView(R.id.tv_empty_msg)
    Medium tvEmptyMsg;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    /**
     * onActivityResult matches this request code to recognise the return from ProfileActivity.
     */
    private static final int REQ_PROFILE_UPDATE = 1001;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvTitle.setText(getString(R.string.videos));
        clToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        ivBack.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        ivUser.setVisibility(View.VISIBLE);
        callVideoApi();
    }

    private void callVideoApi() {
        loader(true, null);
        // The ids are read from prefs on each call, so a repeat request after a profile change
        // uses whatever ids are stored at that moment.
        Log.d(TAG, "callVideoApi: id::" + MyApp.prefUtil.getDeptId() + " sId::" + MyApp.prefUtil.getSubDeptId());
        RetrofitClient.getApiInterface().getVideoList(MyApp.prefUtil.getDeptId()
                , MyApp.prefUtil.getSubDeptId()).enqueue(new Callback<VideoListPojo>() {
            @Override
            public void onResponse(Call<VideoListPojo> call, Response<VideoListPojo> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    loader(false, VideoActivity.this.getString(R.string.api_error_msg));
                    return;
                }
                // An empty or absent result shows the server's message; if that message is null,
                // loader(false, null) shows the empty list instead.
                if (response.body().getResult() == null || response.body().getResult().size() <= 0) {
                    loader(false, response.body().getMessage());
                    return;
                } else {
                    setList(response.body().getResult());
                }
            }

            @Override
            public void onFailure(Call<VideoListPojo> call, Throwable t) {
                loader(false, VideoActivity.this.getString(R.string.api_error_msg));
            }
        });

    }

    /**
     * Three combinations are used: (true, null) shows only the progress bar, (false, text) shows
     * only the message, and (false, null) shows only the list.
     */
    private void loader(boolean isLoading, String msg) {
        progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        tvEmptyMsg.setVisibility(msg != null ? View.VISIBLE : View.GONE);
        rvVideos.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        if (msg != null) {
            tvEmptyMsg.setText(msg);
            // The list stays hidden whenever a message is shown, overriding the visibility set two
            // lines above.
            rvVideos.setVisibility(View.GONE);
        }
    }


    private void setList(List<ResultItem> resultItems) {
        // A new layout manager and adapter are set on each load, replacing any earlier list.
        rvVideos.setLayoutManager(new LinearLayoutManager(this));
        rvVideos.setAdapter(new AdaVideos(this, resultItems));
        loader(false, null);
    }


    @OnClick({R.id.iv_back, R.id.iv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_user:
                startActivityForResult(new Intent(this, ProfileActivity.class),
                        REQ_PROFILE_UPDATE);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; only the boolean extra decides whether to reload, and a
        // missing extra counts as false.
        if (requestCode == REQ_PROFILE_UPDATE && data != null) {
            if (data.getBooleanExtra(Constant.KEY_IS_PROFILE_UPDATE, false))
                callVideoApi();
        }
    }
}
