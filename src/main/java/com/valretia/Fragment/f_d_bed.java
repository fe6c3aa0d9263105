/*
 * Shows a fixed details layout with tappable phone and email text, without reading any Department
 * data. Tapping the phone text runs call, which dials a hard-coded number when CALL_PHONE is
 * granted and otherwise requests it. onRequestPermissionsResult only confirms a grant with a
 * toast, so the user must tap again to dial. Tapping the email text passes its trimmed content to
 * sendEmail, which opens an app chooser for a plain-text send.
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

import com.valretia.R;

public class f_d_bed extends Fragment {

    private static final int CALL_PERMISSION_REQUEST_CODE = 1234;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both text views and their contents come from the layout; nothing here sets their text.
        View v = inflater.inflate(R.layout.f_d_bed, container, false);
        TextView callView = v.findViewById(R.id.call);
        TextView email = v.findViewById(R.id.email);

        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call();
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mail = email.getText().toString().trim();
                sendEmail(mail);
            }
        });

        return v;
    }

    void call() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // The number is fixed here and does not depend on what the call view displays.
            callIntent.setData(Uri.parse("tel:01234567890"));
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
                // A grant only shows a toast; call is not retried, so dialing waits for the next
                // tap.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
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
            // Exceptions from launching the chooser are reported by their message in a long toast.
            startActivity(Intent.createChooser(emailIntent, "Choose an email client"));
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
