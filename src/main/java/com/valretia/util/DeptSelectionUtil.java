/*
 * Fills two linked spinners with departments and their sub-departments fetched over Retrofit, and
 * keeps the chosen ids and names in public fields. The constructor starts the department request.
 * Its response fills the first spinner, and each department choice requests that department's
 * sub-departments for the second spinner. A progress bar and a done icon show the state of each
 * load, and a failed or unsuccessful request opens a dialog whose OK button finishes the activity.
 * Callers that preselect saved values must wait for the DeptSelection callbacks, since the lookup
 * lists exist only after the responses arrive.
 */
package com.valretia.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.valretia.R;
import com.valretia.pojo.AllDeptPojo.AllDeptPojo;
import com.valretia.pojo.AllDeptPojo.Result;
import com.valretia.pojo.subDept.ResultItem;
import com.valretia.pojo.subDept.SubDeptPojo;
import com.valretia.retrofit.EndPoint;
import com.valretia.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeptSelectionUtil {

    private static final String TAG = "===deptSelec";
    Activity context;
    /**
     * Holds the department list from the last response, reversed in place so each index matches
     * the first spinner's position; it stays null until that response arrives.
     */
    private List<Result> listDept;
    /**
     * Holds the sub-departments of the selected department in spinner order; it is replaced on
     * each accepted response and is null before the first one.
     */
    private List<ResultItem> listSubDept;

    private Spinner spinnerDept, spinnerSubDept;
    /**
     * Callers read these after the user picks; idSubDept becomes "0" and subDeptName becomes null
     * when the department has no sub-departments.
     */
    public String idAllDept, idSubDept, deptName, subDeptName;
    private ProgressBar progressDept, progressSubDept;
    private ImageView ivDone, ivSubDone;
    private DeptSelection deptSelection;

    public DeptSelectionUtil(Activity context, Spinner spinnerDept, Spinner spinnerSubDept, ProgressBar progressDept, ProgressBar progressSubDept, ImageView ivDone, ImageView ivSubDone) {
        this.context = context;
        this.spinnerDept = spinnerDept;
        this.spinnerSubDept = spinnerSubDept;
        this.progressDept = progressDept;
        this.progressSubDept = progressSubDept;
        this.ivDone = ivDone;
        this.ivSubDone = ivSubDone;
        // The request starts during construction, and the first spinner stays empty until it
        // answers.
        callAllDeptApi();
    }

    private void callAllDeptApi() {
        RetrofitClient.getApiInterface().getAllDept(EndPoint.EP_ALL_DEPT).enqueue(new Callback<AllDeptPojo>() {
            @Override
            public void onResponse(Call<AllDeptPojo> call, Response<AllDeptPojo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listDept = response.body().getResult();
                    setAllDeptSpinner(listDept);
                } else loadingVisibility(false, context.getString(R.string.api_error_msg), progressDept, ivDone);
            }

            @Override
            public void onFailure(Call<AllDeptPojo> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                loadingVisibility(false, context.getString(R.string.api_error_msg), progressDept, ivDone);
            }
        });
    }

    /**
     * With visibility true only the progress bar shows and errorMsg is ignored. With false the bar
     * turns INVISIBLE, keeping its space, the icon shows, and a non-null errorMsg also opens the
     * blocking dialog.
     */
    private void loadingVisibility(boolean visibility, String errorMsg, ProgressBar progressBar, ImageView imageView) {
        progressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);   //if visibility true, show loading else gone
        imageView.setVisibility(!visibility ? View.VISIBLE : View.GONE);
        if (!visibility) {      //if loading done,
            progressBar.setVisibility(View.INVISIBLE);
            if (errorMsg == null) imageView.setVisibility(View.VISIBLE);
            if (errorMsg != null) showAlertDialog(errorMsg);
        }
    }

    /**
     * Receives listDept itself, so the in-place reverse also reorders the field that deptSelection
     * searches. An empty list leaves the spinner without an adapter and skips onCalledDeptApi.
     */
    private void setAllDeptSpinner(List<Result> listResult) {
        loadingVisibility(false, null, progressDept, ivDone);
        if (listResult.size() > 0) {
            Collections.reverse(listResult);
            List<String> list = new ArrayList<>();
            for (int x = 0; x < listResult.size(); x++) {
                list.add(listResult.get(x).getName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerDept.setAdapter(adapter);
            spinnerDept.setSelection(0);
            // Listeners are told only after the adapter is set, so deptSelection called from
            // onCalledDeptApi finds both the list and the spinner ready.
            if (deptSelection != null) deptSelection.onCalledDeptApi();
            spinnerDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The request is enqueued before idAllDept is updated, but its callback runs
                    // asynchronously, after this assignment, so the stale-response check sees this
                    // id. For example, if the user picks A and then B quickly, A's response
                    // arrives while idAllDept holds B's id and is dropped.
                    callSubDeptApi(listResult.get(position).getId());
                    idAllDept = listResult.get(position).getId();
                    deptName = listResult.get(position).getName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }


    private void callSubDeptApi(String deptId) {
        // Hides the sub-department done icon while loading; Integer.parseInt throws if a
        // department id is not numeric.
        loadingVisibility(true, context.getString(R.string.api_error_msg), progressSubDept, ivSubDone);
        RetrofitClient.getApiInterface().getSubDept(Integer.parseInt(deptId)).enqueue(new Callback<SubDeptPojo>() {
            @Override
            public void onResponse(Call<SubDeptPojo> call, Response<SubDeptPojo> response) {
                // An answer for a department no longer selected is dropped.
                if (!deptId.equals(idAllDept)) return;
                if (response.isSuccessful() && response.body() != null) {
                    // Replacing the field makes subDeptSelection search the list that belongs to
                    // the department now selected. A department with none may come with no list.
                    listSubDept = response.body().getResult();
                    if (listSubDept == null) listSubDept = new ArrayList<>();

                    // These loops only log both lists and change no state.
                    for (int l = 0; l < listDept.size(); l++)
                        Log.d(TAG, "onResponse: id::" + listDept.get(l).getId() + " name::" + listDept.get(l).getName());
                    for (int i = 0; i < listSubDept.size(); i++)
                        Log.d(TAG, "onResponse: id::" + listSubDept.get(i).getId() + " name::" + listSubDept.get(i).getName());

                    setSubDeptSpinner(listSubDept);
                } else loadingVisibility(false, context.getString(R.string.api_error_msg), progressSubDept, ivSubDone);
            }

            @Override
            public void onFailure(Call<SubDeptPojo> call, Throwable t) {
                loadingVisibility(false, context.getString(R.string.api_error_msg), progressSubDept, ivSubDone);
            }
        });
    }

    /**
     * The parameter is the listSubDept field itself, so reversing it keeps subDeptSelection's
     * indexes equal to the spinner positions. onCalledSubDeptApi fires only when the list is
     * non-empty.
     */
    private void setSubDeptSpinner(List<ResultItem> listSubDept) {
        loadingVisibility(false, null, progressSubDept, ivSubDone);
        if (listSubDept.size() > 0) {
            Collections.reverse(listSubDept);
            List<String> list = new ArrayList<>();
            for (int x = 0; x < listSubDept.size(); x++) {
                list.add(listSubDept.get(x).getName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerSubDept.setAdapter(adapter);
            spinnerSubDept.setSelection(0);
            if (deptSelection != null) deptSelection.onCalledSubDeptApi();
            spinnerSubDept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reads from the reversed list, so position 0 is the last item the server
                    // sent.
                    idSubDept = listSubDept.get(position).getId();
                    subDeptName = listSubDept.get(position).getName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            // No sub-departments: the previous department's are cleared, and "0" is sent for
            // none, as SignUpActivity does.
            spinnerSubDept.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item,
                    new ArrayList<String>()));
            idSubDept = "0";
            subDeptName = null;
        }
    }

    /**
     * Call only after onCalledDeptApi, because listDept is null before then. A match makes the
     * spinner listener load that department's sub-departments. With no match the selection stays
     * as it was, and with duplicate ids the last match wins.
     */
    public void deptSelection(String deptId) {
        for (int i = 0; i < listDept.size(); i++) {
            if (listDept.get(i).getId().equals(deptId))   //userDept == id(from Dropdown)
                spinnerDept.setSelection(i);
        }
    }

    /**
     * Call from onCalledSubDeptApi, after the department chosen by deptSelection has loaded its
     * list; otherwise it searches the previous department's list or a null list.
     */
    public void subDeptSelection(String subDeptId) {
        for (int i = 0; i < listSubDept.size(); i++) {
            if (listSubDept.get(i).getId().equals(subDeptId))   //userSubDept == id(from Dropdown)
                spinnerSubDept.setSelection(i);
        }
    }


    public void setOnApiCalledListener(DeptSelection deptSelection) {
        this.deptSelection = deptSelection;
    }

    /**
     * Notified after each spinner gets a non-empty list, which is the point at which saved ids can
     * be preselected.
     */
    public interface DeptSelection {
        void onCalledDeptApi();

        void onCalledSubDeptApi();
    }

    /**
     * The dialog cannot be cancelled, so the user can only press OK, which ends the whole activity
     * instead of retrying the request.
     */
    private void showAlertDialog(String errorMsg) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_alert_video);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tvTitle).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.tvDesc)).setText(errorMsg);
        dialog.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.finish();
            }
        });
        dialog.show();
    }
}
