/*
 * Shows a static screen of two text paragraphs with an up arrow in the action bar that acts like
 * the back button.
 */
package com.valretia.Activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valretia.R;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        getSupportActionBar().setTitle("About Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView p1 = findViewById(R.id.p1);
        TextView p2 = findViewById(R.id.p2);

        // setJustificationMode only exists from API 26 (Android O) onward, so older devices keep
        // the default ragged-right text.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            p1.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            p2.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
