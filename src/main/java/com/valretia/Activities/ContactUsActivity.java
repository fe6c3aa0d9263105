package com.valretia.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valretia.Models.Department;
import com.valretia.R;

/**
 * The college's address, phone and fax. These are the values Department gives every department,
 * so any type serves; BCA is used. Tapping the phone opens the dialer with it.
 */
public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Department department = Department.getDepartment(Department.Type.BCA);

        TextView tvAddress = findViewById(R.id.tv_address);
        TextView tvPhone = findViewById(R.id.tv_phone);
        TextView tvFax = findViewById(R.id.tv_fax);

        tvAddress.setText(department.address);
        tvPhone.setText(department.phone);
        tvFax.setText(department.fax);

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so unlike ACTION_CALL it needs no
                // CALL_PHONE permission.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + department.phone)));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
