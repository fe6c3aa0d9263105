package com.valretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valretia.pojo.login.Data;
import com.valretia.retrofit.ApiInterface;
import com.valretia.retrofit.RetrofitClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiStubServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the stub API server once per test class, points the app at it, and holds the few steps the
 * tests share: waiting on the main looper, clicking, starting the screen an intent names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {

    static final String SEED_MOBILE = "9876543210";
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static ApiStubServer server;
    private static int newUsers;

    @BeforeClass
    public static void startServer() throws Exception {
        // Spinners report a selection at layout, as on a device, not at once from setSelection as well.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = new ApiStubServer(new File("stubs/apiserver/seed.json"), new File("stubs/apiserver/files"));
        server.start(0);
        System.setProperty("valretia.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Robolectric gives each test new app folders in the same class loader: FileProvider's static
     * cache of its roots is emptied, and ButterKnife's click gate opened in case a test failed mid-click.
     */
    @Before
    public void resetStaticState() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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
        return ((TextView) activity.findViewById(id)).getText().toString();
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
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    static void loginSeedUser() {
        MyApp.prefUtil.setLoginData(1, "Asha Verma", SEED_MOBILE, 1, 1, "BCA", "Sem 1");
    }

    static String uniqueMobile() {
        return String.valueOf(7000000000L + ++newUsers);
    }

    /** Signs a new user up with the API and stores it as a login does, so the seed user stays as it is. */
    static int loginNewUser(int deptId, int semId) throws Exception {
        String mobile = uniqueMobile();
        ApiInterface api = RetrofitClient.getApiInterface();
        api.signUp("Student " + mobile, mobile, deptId, semId, "pw").execute();
        Data d = api.login(mobile, "pw").execute().body().getData();
        MyApp.prefUtil.setLoginData(Integer.parseInt(d.getUserId()), d.getFullName(), d.getMobileNo(),
                deptId, semId, d.getDepartmentName(), d.getSemstdName());
        return Integer.parseInt(d.getUserId());
    }
}
