/*
 * Collects an alumni registration form and writes it as one new record to Firebase Realtime
 * Database. A tap on submit runs isValidInputs, which marks every empty field (and a malformed
 * email) with an inline error. Only when all fields pass does saveData build a key-value map from
 * the fields and the checked gender button and push it under "Alumni". A progress dialog stays up
 * until the write completes. On success the screen closes; on failure it stays open with the input
 * intact. Focusing a field clears its error.
 */
package com.valretia.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valretia.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

public class Alumni_Register extends AppCompatActivity implements View.OnFocusChangeListener{
    Button submitButton;
    /**
     * Reassigned on each saveData call from whichever button in radiogrp is checked at that
     * moment.
     */
    RadioButton genderButton;
    /**
     * Bound in onCreate to layout ids e1 through e12 in this order, and each one feeds exactly one
     * key of the saved map.
     */
    EditText edName,edDOB,edResAddrs,edResCity,edState,edPin,edMobile,edMobileWhatsApp,edEmail,edJoinYear,edHighQua,edCurProf;
    RadioGroup genderGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alumni__register);
        getSupportActionBar().setTitle("Alumni");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edName = findViewById(R.id.e1);
        edDOB = findViewById(R.id.e2);
        edResAddrs = findViewById(R.id.e3);
        edResCity = findViewById(R.id.e4);
        edState = findViewById(R.id.e5);
        edPin = findViewById(R.id.e6);
        edMobile = findViewById(R.id.e7);
        edMobileWhatsApp = findViewById(R.id.e8);
        edEmail = findViewById(R.id.e9);
        edJoinYear = findViewById(R.id.e10);
        edHighQua = findViewById(R.id.e11);
        edCurProf = findViewById(R.id.e12);
        // Focusing a field clears its error (onFocusChange below).
        for (EditText editText : new EditText[]{edName, edDOB, edResAddrs, edResCity, edState, edPin, edMobile,
                edMobileWhatsApp, edEmail, edJoinYear, edHighQua, edCurProf}) editText.setOnFocusChangeListener(this);
        genderGroup = findViewById(R.id.radiogrp);

        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every check runs before anything is written, so a single failing field blocks
                // the save and no partial record is sent.
                if(isValidInputs()){
                    saveData();
                }
            }
        });
    }

    /**
     * Shows a progress dialog, builds the record from the current field text, and starts an
     * asynchronous write. The dialog is dismissed by whichever listener runs.
     */
    private void saveData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving...");
        progressDialog.show();

        // getCheckedRadioButtonId gives the id of the chosen button in the group, and findViewById
        // turns that id back into the button so its label text can be stored as the gender value.
        int selectedId = genderGroup.getCheckedRadioButtonId();
        genderButton = findViewById(selectedId);

        // Each key becomes a child name of the new record. Values are the raw field text, so
        // leading or trailing spaces are stored as typed.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("Name",edName.getText().toString());
        stringObjectHashMap.put("DOB",edDOB.getText().toString());
        stringObjectHashMap.put("Gender",genderButton.getText().toString());
        stringObjectHashMap.put("Address",edResAddrs.getText().toString());
        stringObjectHashMap.put("City",edResCity.getText().toString());
        stringObjectHashMap.put("State",edState.getText().toString());
        stringObjectHashMap.put("Pincode",edPin.getText().toString());
        stringObjectHashMap.put("Mobilenum",edMobile.getText().toString());
        stringObjectHashMap.put("Mobilenumwp",edMobileWhatsApp.getText().toString());
        stringObjectHashMap.put("Email",edEmail.getText().toString());
        stringObjectHashMap.put("Joinyr",edJoinYear.getText().toString());
        stringObjectHashMap.put("qualification",edHighQua.getText().toString());
        stringObjectHashMap.put("Profession",edCurProf.getText().toString());


        // push() creates a child with a fresh unique key under "Alumni", so each submission adds a
        // record instead of replacing an earlier one. setValue then writes the whole map in one
        // operation.
        FirebaseDatabase.getInstance().getReference()
                .child("Alumni")
                .push()
                .setValue(stringObjectHashMap)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // A failed write is reported by the failure listener below.
                        if (!task.isSuccessful()) return;
                        // Only reached on success. The screen then closes and returns to whatever
                        // opened it, so the same form cannot be saved twice from this instance.
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),
                                "Record Save...", Toast.LENGTH_SHORT).show();
                        Alumni_Register.super.onBackPressed();
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure the activity stays open and keeps the typed values, so the user can
                // press submit again.
                progressDialog.dismiss();
                Toast.makeText(Alumni_Register.this, "Something Went Wrong!"
                        , Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Checks every field instead of stopping at the first problem, so all errors appear at once. A
     * field counts as filled when its length is above zero, which means a field of only spaces
     * passes.
     */
    private boolean isValidInputs() {
        boolean isValid = true;

        if (edName.getText().length() == 0) {
            edName.setError("This field is mandatory");
            isValid = false;
        }
        if (edDOB.getText().length() == 0) {
            edDOB.setError("This field is mandatory");
            isValid = false;
        }
        if (edResAddrs.getText().length() == 0) {
            edResAddrs.setError("This field is mandatory");
            isValid = false;
        }
        if (edResCity.getText().length() == 0) {
            edResCity.setError("This field is mandatory");
            isValid = false;
        }
        if (edState.getText().length() == 0) {
            edState.setError("This field is mandatory");
            isValid = false;
        }
        if (edPin.getText().length() == 0) {
            edPin.setError("This field is mandatory");
            isValid = false;
        }
        if (edMobile.getText().length() == 0) {
            edMobile.setError("This field is mandatory");
            isValid = false;
        }
        if (edMobileWhatsApp.getText().length() == 0) {
            edMobileWhatsApp.setError("This field is mandatory");
            isValid = false;
        }
        if (edJoinYear.getText().length() == 0) {
            edJoinYear.setError("This field is mandatory");
            isValid = false;
        }
        if (edHighQua.getText().length() == 0) {
            edHighQua.setError("This field is mandatory");
            isValid = false;
        }
        if (edCurProf.getText().length() == 0) {
            edCurProf.setError("This field is mandatory");
            isValid = false;
        }

        // Email gets two separate messages: "mandatory" when it is blank, and "Please enter valid
        // email" when it has text but fails the pattern.
        if (edEmail.getText().length() == 0) {
            edEmail.setError("This field is mandatory");
            isValid = false;

        } else if (!isValidEmail(edEmail.getText())) {
            edEmail.setError("Please enter valid email");
            isValid = false;
        }

        return isValid;
    }

    private boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) &&
                Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    /**
     * Makes the action bar's up arrow behave exactly like the system back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Clears the error only when a field gains focus, not when it loses it. The cast relies on
     * this listener being attached only to the twelve EditText fields in onCreate.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((EditText) v).setError(null);
        }
    }

}
