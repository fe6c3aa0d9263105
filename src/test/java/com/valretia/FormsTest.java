/*
 * Fills in, submits and checks the alumni register and the feedback form under Robolectric. Each
 * form is described by three parallel arrays of field ids, record keys and valid values. fill
 * writes the values into the fields and record builds the map the form should save, so entry i of
 * all three arrays must belong to the same field. The job tests reach each form through the
 * dashboard drawer and compare the saved records with one expected map. The check tests build each
 * form directly and read every field's error text.
 */
package com.valretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.valretia.Activities.Alumni_Register;
import com.valretia.Activities.DashboardActivity;
import com.valretia.Activities.FeedbackActivity;
import com.valretia.Helper.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 10 and 11 of JOBS.md: the alumni register and the feedback form, opened from the dashboard's
 * drawer; then their field checks.
 */
public class FormsTest extends AppTestBase {

    /**
     * The tests compare these error texts whole, so any change of wording in the forms makes them
     * fail.
     */
    private static final String MANDATORY = "This field is mandatory";
    private static final String BAD_EMAIL = "Please enter valid email";

    /** The alumni fields e1..e12, their record keys and a valid entry for each. */
    private static final int[] ALUMNI_IDS = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6, R.id.e7,
            R.id.e8, R.id.e9, R.id.e10, R.id.e11, R.id.e12};
    /**
     * The keys follow the order of ALUMNI_IDS. Gender is left out because it comes from a radio
     * button, not a text field.
     */
    private static final String[] ALUMNI_KEYS = {"Name", "DOB", "Address", "City", "State", "Pincode",
            "Mobilenum", "Mobilenumwp", "Email", "Joinyr", "qualification", "Profession"};
    private static final String[] ALUMNI_VALUES = {"Asha Patel", "01/02/1990", "12 Lake Road", "Sampleton",
            "Gujarat", "364001", "9876543210", "9876543211", "asha@example.com", "2010", "MSc", "Teacher"};

    private static final int[] FEEDBACK_IDS = {R.id.edName, R.id.edEmail, R.id.edFeedback};
    private static final String[] FEEDBACK_KEYS = {"Name", "Email", "Feedback"};
    private static final String[] FEEDBACK_VALUES = {"Ravi Shah", "ravi@example.com", "Great library"};

    // ---- jobs ----

    @Test
    public void alumniRowRegistersAValidFormAsOneRecord() {
        Alumni_Register form = openDrawerRow(0, Alumni_Register.class);
        fill(form, ALUMNI_IDS, ALUMNI_VALUES);
        form.findViewById(R.id.rb_female).performClick();
        submit(form);

        Map<String, Object> expected = record(ALUMNI_KEYS, ALUMNI_VALUES);
        // The female radio button adds Gender next to the twelve text fields.
        expected.put("Gender", "Female");
        // List.of with one map means exactly one record, so saving twice also fails.
        assertEquals(List.of(expected), records("Alumni"));
        assertEquals("Record Save...", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void feedbackRowSendsAValidFormAsOneRecord() {
        FeedbackActivity form = openDrawerRow(1, FeedbackActivity.class);
        fill(form, FEEDBACK_IDS, FEEDBACK_VALUES);
        submit(form);

        assertEquals(List.of(record(FEEDBACK_KEYS, FEEDBACK_VALUES)), records(Constant.FeedbackChild));
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    // ---- field checks ----

    @Test
    public void alumniFlagsEveryEmptyFieldAtOnceAndABadEmail() {
        Alumni_Register form = Robolectric.buildActivity(Alumni_Register.class).setup().get();
        submit(form);
        // A single submit flags every empty field, not just the first one.
        for (int id : ALUMNI_IDS) assertEquals(MANDATORY, error(form, id));

        fill(form, ALUMNI_IDS, ALUMNI_VALUES);
        // Errors from the first submit stay on the fields; clearing them shows which errors the
        // second submit sets.
        clearErrors(form, ALUMNI_IDS);
        ((EditText) form.findViewById(R.id.e9)).setText("asha@example");
        submit(form);
        // Only the email field may carry an error now; every other field must be null.
        for (int id : ALUMNI_IDS) assertEquals(id == R.id.e9 ? BAD_EMAIL : null, error(form, id));

        // A failed check saves nothing and leaves the form open.
        assertTrue(records("Alumni").isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void alumniFieldLosesItsErrorWhenFocused() {
        Alumni_Register form = Robolectric.buildActivity(Alumni_Register.class).setup().get();
        submit(form);
        // Backwards, so every field gains focus from another one.
        for (int i = ALUMNI_IDS.length - 1; i >= 0; i--) {
            EditText field = form.findViewById(ALUMNI_IDS[i]);
            assertNotNull(field.getError());
            // Gaining focus clears this field's error, which the empty submit set.
            field.requestFocus();
            assertNull(field.getError());
        }
    }

    @Test
    public void feedbackFlagsEveryEmptyFieldAtOnceAndABadEmail() {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        submit(form);
        for (int id : FEEDBACK_IDS) assertEquals(MANDATORY, error(form, id));

        fill(form, FEEDBACK_IDS, FEEDBACK_VALUES);
        clearErrors(form, FEEDBACK_IDS);
        ((EditText) form.findViewById(R.id.edEmail)).setText("ravi.example.com");
        submit(form);
        for (int id : FEEDBACK_IDS) assertEquals(id == R.id.edEmail ? BAD_EMAIL : null, error(form, id));

        assertTrue(records(Constant.FeedbackChild).isEmpty());
        assertFalse(form.isFinishing());
    }

    // ---- helpers ----

    private static <T extends Activity> T openDrawerRow(int row, Class<T> formClass) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView drawer = dashboard.findViewById(R.id.left_drawer);
        // The click passes no view; position and id are both the row number.
        drawer.performItemClick(null, row, row);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // Checks that the row opened the expected form, then builds the form from that same
        // intent.
        assertEquals(formClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(formClass, intent).setup().get();
    }

    private static void fill(Activity form, int[] ids, String[] values) {
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
    }

    private static void clearErrors(Activity form, int[] ids) {
        for (int id : ids) ((EditText) form.findViewById(id)).setError(null);
    }

    private static void submit(Activity form) {
        form.findViewById(R.id.submit).performClick();
        // idle runs the work the click posted, such as the save and its toast, before the caller
        // asserts.
        idle();
    }

    private static String error(Activity form, int id) {
        CharSequence error = ((EditText) form.findViewById(id)).getError();
        // Converting to String lets assertEquals compare against a String literal or null by text.
        return error == null ? null : error.toString();
    }

    private static Map<String, Object> record(String[] keys, String[] values) {
        // A HashMap, so field order makes no difference when this is compared with a saved record.
        Map<String, Object> record = new HashMap<>();
        for (int i = 0; i < keys.length; i++) record.put(keys[i], values[i]);
        return record;
    }
}
