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

import com.valretia.Adapters.ResultAdapter;
import com.valretia.Models.Result;
import com.valretia.Models.ResultSection;
import com.valretia.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Shows results grouped by section from the Firebase "result" node. The spinner picks a section
 * and the recycler lists its years with their percentages. Reuses the staff screen's layout.
 */
public class ResultActivity extends AppCompatActivity {

    DatabaseReference reference;
    ValueEventListener listener;
    Spinner spinner;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    ArrayList<ResultSection> resultSections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_members);
        getSupportActionBar().setTitle("Results");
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
        reference = FirebaseDatabase.getInstance().getReference().child("result");
        // The listener stays attached until onDestroy, so every change under "result" rebuilds the
        // sections and the spinner.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                hideProgressDialog();
                resultSections = new ArrayList<>();

                // Each child key is a section name and its children are that section's results,
                // kept in snapshot order, which the spinner positions rely on.
                for (DataSnapshot sectionShot : dataSnapshot.getChildren()) {
                    ResultSection resultSection = new ResultSection();
                    resultSection.name = sectionShot.getKey();
                    resultSection.results = new ArrayList<>();
                    for (DataSnapshot resultShot : sectionShot.getChildren()) {
                        resultSection.results.add(resultShot.getValue(Result.class));
                    }
                    resultSections.add(resultSection);
                }

                setSpinnerAdepter();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                hideProgressDialog();
                Toast.makeText(ResultActivity.this, "Opsss.... Something is wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Labels are added in the order of resultSections, so a spinner position indexes straight
     * into that list.
     */
    private void setSpinnerAdepter() {
        ArrayList<String> spinnerData = new ArrayList<>();
        for (ResultSection resultSection : resultSections) {
            spinnerData.add(resultSection.name);
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                spinnerData);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        // A non-empty list selects position 0, so the first section shows without a tap.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setRecyclerViewAdapter(resultSections.get(position).results);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setRecyclerViewAdapter(ArrayList<Result> results) {
        recyclerView.setAdapter(new ResultAdapter(this, results));
    }
}
