package com.valretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The steps every test class shares: waiting on the main looper, clicking, reading a view's text,
 * starting the screen an intent names, answering a permission request, a list's rows, and the
 * records in the database stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Robolectric gives each test new app folders in the same class loader: FileProvider's static
     * cache of its roots is emptied, and ButterKnife's click gate opened in case a test failed mid-click.
     * The database stand-in lives as long as the JVM: every test starts from an empty tree.
     */
    @Before
    public void resetStaticState() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        FirebaseDatabase.getInstance().getReference().setValue(null);
        idle();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until cond holds: API answers and AsyncTasks arrive from other threads. */
    static void until(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Runs what is due on the main looper (layout passes, spinner selections, posted clicks). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the looper runs so ButterKnife's debouncing takes the next click. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Starts (up to resumed and visible) the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Answers the screen's last permission request as the system dialog would: all granted, or all
     * denied. Like the system, it ends the request first, so that the screen may ask again.
     */
    static void answerPermissions(Activity screen, boolean granted, String... permissions) {
        int[] results = new int[permissions.length];
        if (granted) shadowOf(app()).grantPermissions(permissions);
        else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        ReflectionHelpers.setField(screen, "mHasCurrentPermissionsRequest", false);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                permissions, results);
        idle();
    }

    /** The list once it shows the given number of rows. */
    static RecyclerView listOf(Activity screen, int id, int rows) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    static View row(RecyclerView list, int pos) {
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String rowText(RecyclerView list, int pos, int id) {
        return text(row(list, pos), id);
    }

    /** The items of a spinner or list view as strings. */
    static List<String> rows(AdapterView<?> view) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) rows.add(view.getAdapter().getItem(i).toString());
        return rows;
    }

    /** The text the list's adapter binds into the row view textId, for every row, shown or not. */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView list, int textId) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(text(holder.itemView, textId));
        }
        return rows;
    }

    static void push(String path, Object value) {
        FirebaseDatabase.getInstance().getReference().child(path).push().setValue(value);
    }

    /** The records now under node, each as a map of its fields. */
    static List<Map<String, Object>> records(String node) {
        List<Map<String, Object>> records = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference().child(node).addValueEventListener(new ValueEventListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                records.clear();
                for (DataSnapshot child : snapshot.getChildren()) records.add(child.getValue(Map.class));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        idle();
        return new ArrayList<>(records);
    }
}
