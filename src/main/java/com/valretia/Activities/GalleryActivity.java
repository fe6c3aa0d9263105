/*
 * Shows gallery images grouped by department. fetchData attaches a Firebase Realtime Database
 * listener to the child named by Constant.GalleryChild and turns each snapshot into a list of
 * GalleryDepartment objects, one per child key, each holding the Gallery values nested under it.
 * setSpinnerAdepter then fills the spinner with the department names. Choosing an entry passes
 * that department's list to a new GalleryAdapter shown in a two-column grid. The
 * galleryDepartments field is shared by the listener and the spinner callback, so spinner
 * positions index into the most recently built list.
 */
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valretia.Adapters.GalleryAdapter;
import com.valretia.Helper.Constant;
import com.valretia.Models.Gallery;
import com.valretia.Models.GalleryDepartment;
import com.valretia.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity {


    Spinner spinner;

    RecyclerView recyclerView;

    ArrayList<GalleryDepartment> galleryDepartments;

    DatabaseReference reference;
    ValueEventListener listener;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        getSupportActionBar().setTitle("Gallery");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views are looked up before fetchData, so spinner and recyclerView are already set when
        // the listener's callbacks use them.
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
        // Detaches the listener added in fetchData so no more onDataChange calls arrive after the
        // activity is gone; reference and listener are set because onCreate always runs fetchData.
        reference.removeEventListener(listener);
    }

    private void initilizeUI(){
        spinner = findViewById(R.id.spinner);
        recyclerView = findViewById(R.id.gallery_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
    }

    private void showProgressDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching...");
        progressDialog.show();
    }

    private void hideProgressDialog(){
        // Guards the case where the dialog was never created; every onDataChange calls this, but
        // only the first call has a showing dialog to dismiss.
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    private void fetchData() {
        showProgressDialog();
        reference = FirebaseDatabase.getInstance().getReference().child(Constant.GalleryChild);
        // addValueEventListener stays attached until onDestroy, so onDataChange runs on the first
        // load and again on every later change under "gallery". The whole list is rebuilt each time.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                hideProgressDialog();

                // A fresh list replaces the old one instead of being appended to, so repeated
                // callbacks do not duplicate departments.
                GalleryActivity.this.galleryDepartments = new ArrayList<>();

                for(DataSnapshot dataSnapshot : snapshot.getChildren()){
                    // The child's key is used as the department name shown in the spinner.
                    String key = dataSnapshot.getKey();

                    ArrayList<Gallery> item = new ArrayList<>();

                    for(DataSnapshot snapshot1 : dataSnapshot.getChildren()){
                        // Each grandchild is mapped field by field onto a Gallery and kept in
                        // snapshot order.
                        Gallery gallery = snapshot1.getValue(Gallery.class);
                        item.add(gallery);
                    }


                    galleryDepartments.add(new GalleryDepartment(key,item));
                }

                // The spinner gets a new adapter on every data change; with a non-empty list it
                // selects its first entry, which fires onItemSelected and fills the grid.
                setSpinnerAdepter();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                hideProgressDialog();

                // On a cancelled read the dialog is closed and only a toast is shown; the spinner
                // and grid keep whatever they showed before.
                Toast.makeText(GalleryActivity.this, "Opsss.... Something is wrong",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setSpinnerAdepter(){
        ArrayList<String> strings = new ArrayList<>();

        for(GalleryDepartment gelleryDepertment : galleryDepartments){
            strings.add(gelleryDepertment.department);
        }

        ArrayAdapter<String> strAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, strings) ;

        strAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(strAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Names were added to the spinner in the same order as galleryDepartments, so
                // picking the second name, position 1, loads galleryDepartments.get(1).gallery.
                ArrayList<Gallery> gallery = galleryDepartments.get(position).gallery;

                setRecyclerViewAdapter(gallery);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setRecyclerViewAdapter(ArrayList<Gallery> gallery){
        // A new adapter on each selection replaces the grid's contents completely.
        GalleryAdapter adapter = new GalleryAdapter(this, gallery);
        recyclerView.setAdapter(adapter);
    }
}
