/*
 * Shows staff members grouped by department, read live from the Firebase Realtime Database node
 * named by Constant.StaffMemberChild. fetchData attaches a value listener that turns each snapshot
 * into a list of StaffMemberDepartment. setSpinnerAdepter then fills a spinner with the department
 * names, and choosing a department puts its members into the RecyclerView. staffMemberDepartments
 * is shared between the listener and the spinner callback, and spinner positions index it
 * directly. The listener is removed in onDestroy.
 */
package com.valretia.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valretia.Adapters.StaffMembersAdapter;
import com.valretia.Helper.Constant;
import com.valretia.Models.StaffMember;
import com.valretia.Models.StaffMemberDepartment;
import com.valretia.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class StaffMembersActivity extends AppCompatActivity {

    /**
     * Set in fetchData, which runs from onCreate, so it is non-null by the time onDestroy uses it.
     */
    DatabaseReference reference;
    ValueEventListener listener;
    Spinner spinner;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Replaced rather than appended to on each data change; spinner position i maps to element i.
     */
    ArrayList<StaffMemberDepartment> staffMemberDepartments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_members);
        getSupportActionBar().setTitle("Staff Corner");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Initalize UI
        initilizeUI();

        //Fecth Data From Firebase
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
        // Detaching here stops callbacks from reaching a destroyed activity, which would otherwise
        // keep updating its views.
        reference.removeEventListener(listener);
    }

    private void initilizeUI() {
        spinner = findViewById(R.id.spinner);
        recyclerView = findViewById(R.id.gallery_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void showProgressDialog() {
        // A new dialog is created on each call, and hideProgressDialog dismisses only the latest
        // one.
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
        //get Reference
        reference = FirebaseDatabase.getInstance().getReference().child(Constant.StaffMemberChild);
        // addValueEventListener stays attached until onDestroy, so onDataChange runs again on every
        // change under staffMember and rebuilds the list and spinner each time.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Runs on every change; after the first load this dismisses a dialog that is
                // already closed, which has no effect.
                hideProgressDialog();
                staffMemberDepartments = new ArrayList<>();

                // Two levels are read: each child key is a department name and each grandchild is
                // turned into a StaffMember. For example, {Science: {a: {...}, b: {...}}} gives
                // one department with two members.
                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                    String departmentName = dataSnapshot1.getKey();
                    ArrayList<StaffMember> staffMembers = new ArrayList<>();
                    for (DataSnapshot membersShot : dataSnapshot1.getChildren()) {
                        StaffMember staffMember = membersShot.getValue(StaffMember.class);
                        staffMembers.add(staffMember);
                    }

                    staffMemberDepartments.add(new StaffMemberDepartment(departmentName, staffMembers));
                }

                // The spinner is built only after the whole snapshot is read, which keeps the
                // names and list indices aligned.
                setSpinnerAdepter();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                hideProgressDialog();
                Toast.makeText(StaffMembersActivity.this, "Opsss.... Something is wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void setSpinnerAdepter() {
        ArrayList<String> spinnerData = new ArrayList<>();
        for (StaffMemberDepartment staffMemberDepartment : staffMemberDepartments) {
            spinnerData.add(staffMemberDepartment.department);
        }

        // Names are added in the same order as staffMemberDepartments, which lets onItemSelected
        // use position as its index.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
                spinnerData);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field at selection time, so after a data change a selection uses the
                // rebuilt departments.
                ArrayList<StaffMember> staffMembers = staffMemberDepartments.get(position).staffMembers;
                setRecyclerViewAdapter(staffMembers);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    private void setRecyclerViewAdapter(ArrayList<StaffMember> staffMembers) {

        // A fresh adapter is set for each selection instead of updating the old one.
        StaffMembersAdapter staffMembersAdapter = new StaffMembersAdapter(this, staffMembers);
        recyclerView.setAdapter(staffMembersAdapter);
    }
}
