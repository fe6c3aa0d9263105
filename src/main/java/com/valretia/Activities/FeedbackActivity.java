/*
 * Collects a name, email and feedback text and checks all three on submit. Only when every check
 * passes does it write them as one new record to the Firebase database, with a progress dialog
 * shown while the write runs. On success the user is thanked and the screen closes. On failure a
 * toast appears and the form keeps its text, so the user can submit again.
 */
package com.valretia.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valretia.Helper.Constant;
import com.valretia.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

/**
 * Form of name, email and feedback text; each submission adds one record under the feedback
 * node.
 */
public class FeedbackActivity extends AppCompatActivity {
    Button submitButton;
    EditText edName, edEmail, edFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getSupportActionBar().setTitle("Feedback");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Looked up only after setContentView, since findViewById searches the layout just set;
        // validation and saveData read these later.
        edName = findViewById(R.id.edName);
        edEmail = findViewById(R.id.edEmail);
        edFeedback = findViewById(R.id.edFeedback);

        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is written unless validation passes, and any failing field already shows
                // its error.
                if (isValidInputs()) {
                    saveData();
                }
            }
        });
    }

    private void saveData() {
        // A new dialog is made for each submission, and whichever listener runs, success or
        // failure, dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving...");
        progressDialog.show();

        // Keys become child names in the database, so renaming one changes where readers find
        // that value.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // The text is read once here, so edits made while the write is running are not saved.
        stringObjectHashMap.put("Name", edName.getText().toString());
        stringObjectHashMap.put("Email", edEmail.getText().toString());
        stringObjectHashMap.put("Feedback", edFeedback.getText().toString());

        // push() creates a new unique, time-ordered key, so each submission is a separate child
        // and never overwrites an earlier one.
        FirebaseDatabase.getInstance().getReference()
                .child(Constant.FeedbackChild)
                .push()
                .setValue(stringObjectHashMap)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // A failed write is reported by the failure listener below.
                        if (!task.isSuccessful()) return;
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),
                                "Thanks for your feedback", Toast.LENGTH_SHORT).show();
                        // Closes the screen the same way Back would, once the record is stored.
                        FeedbackActivity.super.onBackPressed();
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The dialog is dismissed but the screen stays open, so the typed text is still
                // there for a retry.
                progressDialog.dismiss();
                Toast.makeText(FeedbackActivity.this, "Something Went Wrong!"
                        , Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks every field rather than stopping at the first failure, so all errors show at once.
     */
    private boolean isValidInputs() {
        boolean isValid = true;

        // Only an empty field fails; any characters, spaces included, count as content.
        if (edName.getText().length() == 0) {
            edName.setError("This field is mandatory");
            isValid = false;
        }
        if (edFeedback.getText().length() == 0) {
            edFeedback.setError("This field is mandatory");
            isValid = false;
        }

        // Emptiness is checked first, so an empty email gets the mandatory message rather than the
        // invalid-format one.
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

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow acts like Back and leaves the form without saving.
        onBackPressed();
        return true;
    }
}
