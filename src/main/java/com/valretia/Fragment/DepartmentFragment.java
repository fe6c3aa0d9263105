/*
 * Shows one department's details and lets the user phone or email it. onCreateView inflates the
 * layout, binds the views and click listeners in initializeUI, then fills them from
 * Department.getDepartment for the int "type" argument. The phone text drives call, whose
 * permission request comes back to onRequestPermissionsResult. The email text drives sendEmail.
 * Both handlers read the text that setValues put on screen.
 */
package com.valretia.Fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valretia.Models.Department;
import com.valretia.R;

public class DepartmentFragment extends Fragment {

    /**
     * Bound in initializeUI and written by setValues; the click handlers read txtPhone and
     * txtEmail back.
     */
    private TextView txtAbout, txtStaff, txtPhone, txtEmail, txtAddr, txtSeats, txtFax;
    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attach is false because the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.department_details_layout, container, false);
        initializeUI(view);
        // Bundle.getInt returns 0 when "type" is absent, and 0 is Department.Type.BCA, so a
        // missing key shows BCA.
        setValues(getArguments().getInt("type"));
        return view;
    }

    private void initializeUI(View view) {
        txtAbout = view.findViewById(R.id.txtAbout);
        txtAddr = view.findViewById(R.id.txtAddr);
        txtFax = view.findViewById(R.id.txtFax);
        txtStaff = view.findViewById(R.id.txtStaff);
        txtSeats = view.findViewById(R.id.txtSeats);
        txtPhone = view.findViewById(R.id.txtCall);
        txtEmail = view.findViewById(R.id.txtEmail);

        txtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call();
            }
        });

        txtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so that spaces around the displayed address do not reach the recipient
                // list.
                String email = txtEmail.getText().toString().trim();
                sendEmail(email);
            }
        });

    }

    private void setValues(int type) {
        Department department = Department.getDepartment(type);
        txtAbout.setText(department.aboutCollege);
        txtAddr.setText(department.address);
        txtSeats.setText(department.seats);
        txtFax.setText(department.fax);
        txtPhone.setText(department.phone);
        txtEmail.setText(department.email);
        txtStaff.setText(department.staffCount);

    }

    void call() {
        // Dials directly only when CALL_PHONE is already granted; otherwise it requests the
        // permission and returns without calling.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // Uses the number exactly as setValues displayed it, including its spaces and dashes.
            callIntent.setData(Uri.parse("tel:" + txtPhone.getText().toString()));
            getActivity().startActivity(callIntent);
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CALL_PERMISSION_REQUEST_CODE: {
                // An empty result array means the request was cancelled. Only a grant retries
                // call, so the user need not tap again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                }
            }
            break;
        }
    }

    private void sendEmail(String emailAddress) {

        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        try {
            // Any exception from starting the chooser is shown as a long toast with its message.
            startActivity(Intent.createChooser(emailIntent, "Choose an email client"));
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
