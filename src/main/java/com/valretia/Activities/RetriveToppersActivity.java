package com.valretia.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valretia.Adapters.ToppersAdapter;
import com.valretia.Helper.Constant;
import com.valretia.Models.Profile;
import com.valretia.Models.ToppersDepartment;
import com.valretia.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Shows toppers grouped by department from the Firebase Toppers node. The spinner picks a
 * department and the recycler lists its toppers' profiles. Reuses the staff screen's layout.
 */
public class RetriveToppersActivity extends AppCompatActivity {

    DatabaseReference reference;
    ValueEventListener listener;
    Spinner spinner;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    ArrayList<ToppersDepartment> toppersDepartments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_members);
        getSupportActionBar().setTitle("Our Toppers");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initilizeUI();

        fetchData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reference.removeEventListener(listener);
    }

    private void initilizeUI() {
        spinner = findViewById(R.id.spinner);
        recyclerView = findViewById(R.id.gallery_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching...");
        progressDialog.show();
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void fetchData() {
        showProgressDialog();
        reference = FirebaseDatabase.getInstance().getReference().child(Constant.ToppersChild);
        // The listener stays attached until onDestroy, so every change under the node rebuilds the
        // departments and the spinner.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                hideProgressDialog();
                toppersDepartments = new ArrayList<>();

                // Each child key is a department name and its children are the toppers'
                // profiles, kept in snapshot order, which the spinner positions rely on.
                for (DataSnapshot departmentShot : dataSnapshot.getChildren()) {
                    ArrayList<Profile> profiles = new ArrayList<>();
                    for (DataSnapshot profileShot : departmentShot.getChildren()) {
                        profiles.add(profileShot.getValue(Profile.class));
                    }
                    toppersDepartments.add(new ToppersDepartment(departmentShot.getKey(), profiles));
                }

                setSpinnerAdepter();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                hideProgressDialog();
                Toast.makeText(RetriveToppersActivity.this, "Opsss.... Something is wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Labels are added in the order of toppersDepartments, so a spinner position indexes straight
     * into that list.
     */
    private void setSpinnerAdepter() {
        ArrayList<String> spinnerData = new ArrayList<>();
        for (ToppersDepartment toppersDepartment : toppersDepartments) {
            spinnerData.add(toppersDepartment.department);
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                spinnerData);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        // A non-empty list selects position 0, so the first department shows without a tap.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setRecyclerViewAdapter(toppersDepartments.get(position).profiles);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setRecyclerViewAdapter(ArrayList<Profile> profiles) {
        recyclerView.setAdapter(new ToppersAdapter(this, profiles));
    }
}
