/*
 * Reads every child of the Firebase document node, keeps the parsed Document objects in documents
 * and shows their event names in a ListView, one row per child in snapshot order. onCreate wires
 * the row tap and then calls fetchData, which shows a progress dialog and attaches a value
 * listener. Each snapshot hides the dialog and replaces both the list and the adapter, so a tap
 * indexes the list that matches the rows on screen. onDestroy detaches the listener through the
 * reference and listener fields that fetchData stores. A tap hands the document's image string to
 * an ACTION_VIEW intent.
 */
package com.valretia.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valretia.Helper.Constant;
import com.valretia.Models.Document;
import com.valretia.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Lists the documents under the Firebase document node by their event name. Tapping one opens its
 * file URL (Document.image) in whichever app handles it, which downloads or shows it.
 */
public class DownloadActivity extends AppCompatActivity {

    /**
     * Stored with listener so onDestroy can detach the listener from the same node it was added
     * to.
     */
    DatabaseReference reference;
    ValueEventListener listener;
    ListView listView;
    ProgressDialog progressDialog;
    /**
     * Null until the first snapshot arrives, and replaced rather than cleared on each later one.
     */
    ArrayList<Document> documents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        getSupportActionBar().setTitle("Download");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.lv_documents);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are added in the order of documents, so the position indexes that list.
                openDocument(documents.get(position));
            }
        });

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

    /**
     * Creates a new dialog on each call and points progressDialog at it, so hideProgressDialog
     * dismisses the latest one.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching...");
        progressDialog.show();
    }

    private void hideProgressDialog() {
        // The null check lets this run before any dialog has been created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void fetchData() {
        showProgressDialog();
        reference = FirebaseDatabase.getInstance().getReference().child(Constant.DocumentChild);
        // The listener stays attached until onDestroy, so every change under the node rebuilds the list.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                hideProgressDialog();
                // Fresh lists per snapshot mean removed children disappear instead of piling up.
                // documents and names grow together, so index i is the same item in both.
                documents = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                for (DataSnapshot documentShot : dataSnapshot.getChildren()) {
                    Document document = documentShot.getValue(Document.class);
                    documents.add(document);
                    names.add(document.eventName);
                }
                listView.setAdapter(new ArrayAdapter<>(DownloadActivity.this,
                        android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                hideProgressDialog();
                // Only a toast is shown, so the list keeps whatever it last displayed.
                Toast.makeText(DownloadActivity.this, "Opsss.... Something is wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openDocument(Document document) {
        // The stored string is parsed as a URI, and the system picks the app that handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(document.image)));
    }
}
