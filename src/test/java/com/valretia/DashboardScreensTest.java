package com.valretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Layout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valretia.Activities.AboutUsActivity;
import com.valretia.Activities.Alumni_Register;
import com.valretia.Activities.ContactUsActivity;
import com.valretia.Activities.DashboardActivity;
import com.valretia.Activities.DepartmentDetailsActivity;
import com.valretia.Activities.DownloadActivity;
import com.valretia.Activities.FeedbackActivity;
import com.valretia.Activities.GalleryActivity;
import com.valretia.Activities.ResultActivity;
import com.valretia.Activities.RetriveToppersActivity;
import com.valretia.Activities.StaffMembersActivity;
import com.valretia.Fragment.DepartmentFragment;
import com.valretia.Fragment.f_d_bed;
import com.valretia.Helper.Constant;
import com.valretia.Models.Department;
import com.valretia.Models.Gallery;
import com.valretia.Models.Result;
import com.valretia.Models.StaffMember;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Jobs 2–9, 12 and 22 of JOBS.md, each started from the dashboard, then the rules they rest on:
 * which drawer row opens what, the department page's call and email.
 */
public class DashboardScreensTest extends AppTestBase {

    private DashboardActivity dashboard;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so the grid and the drawer have their adapters
        // before any tile is tapped.
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    // ---- jobs ----

    @Test
    public void departmentTileShowsFiveDepartmentsWithTheirPages() {
        DepartmentDetailsActivity page = openTile(0, DepartmentDetailsActivity.class);
        TabLayout tabs = page.findViewById(R.id.tabs);
        ViewPager pager = page.findViewById(R.id.pager);
        List<String> names = Arrays.asList("BCA", "BSc", "B.Ed", "MSc(IT)", "MSW");
        // Kept in the same order as names, so index i gives both the tab's label and the
        // department the page must show.
        int[] types = {Department.Type.BCA, Department.Type.BSC, Department.Type.BED, Department.Type.MSC_IT,
                Department.Type.MSW};

        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(names.get(i), tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            idle();
            // The page is found by its pager tag, so the check covers the fragment the pager
            // actually attached for tab i.
            Fragment shown = pageAt(page, i);
            // B.Ed is served by its own fragment class, with no "type" argument, so only its class
            // is checked.
            if (types[i] == Department.Type.BED) {
                assertTrue(shown instanceof f_d_bed);
            } else {
                assertTrue(shown instanceof DepartmentFragment);
                assertEquals(types[i], shown.getArguments().getInt("type"));
                // The about text must match the one the Department model holds for the same type.
                assertEquals(Department.getDepartment(types[i]).aboutCollege, text(shown.getView(), R.id.txtAbout));
            }
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void staffCornerListsTheChosenDepartmentsMembers() {
        // Tile 1 opens the staff screen, and each member's row shows its name at tv_name.
        RecyclerView list = checkDepartmentScreen(1, StaffMembersActivity.class, "staffMember", R.id.tv_name, name -> {
            StaffMember member = new StaffMember();
            member.name = name;
            member.designation = "Lecturer";
            member.qualification = "MCA";
            member.experience = "5 years";
            member.imageURL = "";
            return member;
        });
        assertEquals("Lecturer", rowText(list, 0, R.id.tv_designation));
        assertEquals("MCA", rowText(list, 0, R.id.tv_qualification));
        assertEquals("5 years", rowText(list, 0, R.id.tv_experience));
    }

    @Test
    public void resultsListTheChosenSectionsYears() {
        // Result rows use the platform's two-line layout: the year in text1, the percentage in
        // text2.
        RecyclerView list = checkDepartmentScreen(2, ResultActivity.class, "result", android.R.id.text1,
                year -> new Result(year, "91%"));
        assertEquals("91%", rowText(list, 0, android.R.id.text2));
    }

    @Test
    public void toppersListTheChosenDepartmentsProfiles() {
        RecyclerView list = checkDepartmentScreen(3, RetriveToppersActivity.class, Constant.ToppersChild,
                R.id.tv_topper_name, name -> map("stdName", name, "stdRank", "1", "stdsem", "6", "stdYear", "2019",
                        "imageURL", ""));
        assertEquals("1", rowText(list, 0, R.id.tv_topper_rank));
        assertEquals("6", rowText(list, 0, R.id.tv_topper_sem));
        assertEquals("2019", rowText(list, 0, R.id.tv_topper_year));
    }

    @Test
    public void galleryShowsTheChosenDepartmentsImages() {
        RecyclerView grid = checkDepartmentScreen(4, GalleryActivity.class, Constant.GalleryChild,
                R.id.tv_event_name, event -> new Gallery(event, ""));
        // The gallery lays its images out in a grid of two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void downloadListsDocumentsAndOpensTheTappedOne() {
        // Push keys sort by the time they were made, so the list keeps the order of the writes.
        push(Constant.DocumentChild, map("eventName", "Syllabus", "image", "https://files.example/syllabus.pdf"));
        push(Constant.DocumentChild, map("eventName", "Timetable", "image", "https://files.example/timetable.pdf"));
        DownloadActivity screen = openTile(5, DownloadActivity.class);
        idle();
        ListView list = screen.findViewById(R.id.lv_documents);
        assertEquals(Arrays.asList("Syllabus", "Timetable"), rows(list));

        // Position 1 is the second document, "Timetable", so its link is the one opened.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://files.example/timetable.pdf", opened.getDataString());

        // A record written while the screen is open is appended to the list without reopening the
        // screen.
        push(Constant.DocumentChild, map("eventName", "Holidays", "image", "https://files.example/holidays.pdf"));
        idle();
        assertEquals(Arrays.asList("Syllabus", "Timetable", "Holidays"), rows(list));
    }

    @Test
    public void aboutUsShowsTwoJustifiedParagraphs() {
        AboutUsActivity screen = openTile(6, AboutUsActivity.class);
        for (int id : new int[]{R.id.p1, R.id.p2}) {
            TextView paragraph = screen.findViewById(id);
            assertTrue(paragraph.getText().length() > 0);
            // Both paragraphs must be non-empty and justified word by word.
            assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, paragraph.getJustificationMode());
        }
    }

    @Test
    public void contactUsShowsTheCollegesAddressPhoneFaxAndDials() {
        ContactUsActivity screen = openTile(7, ContactUsActivity.class);
        assertEquals("Sample Road, Sampleton, Sample District", text(screen, R.id.tv_address));
        assertEquals("+01234 - 567890", text(screen, R.id.tv_phone));
        assertEquals("+01234 - 567891", text(screen, R.id.tv_fax));

        // Tapping the phone number opens the dialer with that same text as a tel: URI. The test
        // expects ACTION_DIAL, which needs no permission, not a direct call.
        screen.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+01234 - 567890"), dial.getData());
    }

    @Test
    public void drawerRowsOpenTheFormsAndTheLinks() {
        ListView drawer = dashboard.findViewById(R.id.left_drawer);
        assertEquals(Alumni_Register.class.getName(), clickRow(drawer, 0).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), clickRow(drawer, 1).getComponent().getClassName());
        // Row 2 starts no screen, so clickRow returns null.
        assertNull(clickRow(drawer, 2));
        String[] urls = {"https://www.mkbhavuni.edu.in/", "https://www.facebook.com/sample.college/",
                "https://instagram.com/samplecollege_official", "https://twitter.com/SampleCollege1?s=09",
                "https://www.linkedin.com/in/sample-college"};
        // Rows 3 to 7 each open the link at urls[row - 3]. For example, row 4 opens the second
        // link.
        for (int row = 3; row <= 7; row++) {
            Intent link = clickRow(drawer, row);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(urls[row - 3], link.getDataString());
        }
    }

    @Test
    public void updateLinkOpensTheStoreAppElseTheWebPage() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valretia"));
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.valretia"));
        // With activity checking on, starting an intent that nothing resolves fails. Because only
        // the web page resolves at first, the dashboard falls back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(web, resolveInfo("com.example.browser"));

        assertEquals(web.getData(), clickUpdate().getData());

        // Once a store app resolves the market link, the dashboard opens that link instead.
        shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(market, resolveInfo("com.example.store"));
        assertEquals(market.getData(), clickUpdate().getData());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void departmentPhoneDialsOnlyFromThePageThatAskedAndEmailOpensChooser() {
        // Built directly rather than from the tile, since only the department page's own behaviour
        // is under test here.
        DepartmentDetailsActivity page = Robolectric.buildActivity(DepartmentDetailsActivity.class).setup().get();
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(3).select();
        idle();
        // The pager also keeps the neighbouring page, so B.Ed at position 2 is alive while MSc(IT)
        // at position 3 is shown.
        View msc = pageAt(page, 3).getView(), bed = pageAt(page, 2).getView();

        click(msc.findViewById(R.id.txtCall));
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE),
                Arrays.asList(shadowOf(page).getLastRequestedPermission().requestedPermissions));
        // The system's permission dialog, and no call.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(page).getAction());
        assertNull(next(page));
        // The call is placed only after the grant arrives, dialing the number the page shows.
        answerPermissions(page, true, Manifest.permission.CALL_PHONE);
        Intent call = next(page);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:" + text(msc, R.id.txtCall)), call.getData());
        assertNull(next(page));

        // B.Ed, beside the page on screen, asks: the grant reaches B.Ed, which only says so.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(bed.findViewById(R.id.call));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(page).getAction());
        answerPermissions(page, true, Manifest.permission.CALL_PHONE);
        // The grant reaches B.Ed, which only shows a toast and places no call.
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        assertNull(next(page));

        click(msc.findViewById(R.id.txtEmail));
        Intent chooser = next(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The email goes out through a chooser, with the department's own address as the only
        // recipient.
        assertEquals(Arrays.asList(Department.getDepartment(Department.Type.MSC_IT).email),
                Arrays.asList(email.getStringArrayExtra(Intent.EXTRA_EMAIL)));
    }

    // ---- helpers ----

    /**
     * The shared shape of the staff, results, toppers and gallery screens: records written under
     * node/department appear by department in the spinner, the list follows the spinner, and a later
     * write shows up. item(label) makes a record whose row shows label at textId.
     */
    private RecyclerView checkDepartmentScreen(int tile, Class<? extends Activity> screenClass, String node,
                                               int textId, Function<String, Object> item) {
        // Two records go to BCA and one to MSW, so the first department shows two rows and the
        // second shows one.
        push(node + "/BCA", item.apply("Asha"));
        push(node + "/BCA", item.apply("Ravi"));
        push(node + "/MSW", item.apply("Meera"));
        ActivityController<? extends Activity> controller = launchTile(tile, screenClass);
        Activity screen = controller.get();
        idle();
        Spinner spinner = screen.findViewById(R.id.spinner);
        RecyclerView list = screen.findViewById(R.id.gallery_recycler);
        // The spinner lists only departments that have records, and the first one is selected at
        // once.
        assertEquals(Arrays.asList("BCA", "MSW"), rows(spinner));
        // rows binds every item itself, so the check does not depend on which rows are laid out.
        assertEquals(Arrays.asList("Asha", "Ravi"), rows(list, textId));

        select(spinner, 1);
        assertEquals(Arrays.asList("Meera"), rows(list, textId));

        push(node + "/MSW", item.apply("Kiran"));
        idle();
        // Selecting MSW again makes the list reload with the new record.
        select(spinner, 1);
        assertEquals(Arrays.asList("BCA", "MSW"), rows(spinner));
        assertEquals(Arrays.asList("Meera", "Kiran"), rows(list, textId));
        // Switching back to the first department leaves the screen as it opened before it is
        // closed.
        select(spinner, 0);

        // Left: later writes no longer reach the closed screen.
        controller.pause().stop().destroy();
        // BBA is a department not seen before, so a live screen would add it to the spinner.
        push(node + "/BBA", item.apply("Dev"));
        idle();
        assertEquals(Arrays.asList("BCA", "MSW"), rows(spinner));
        return list;
    }

    private <T extends Activity> T openTile(int position, Class<T> screenClass) {
        return launchTile(position, screenClass).get();
    }

    /**
     * Checks that the tile's intent names the expected screen, then starts that screen with the
     * intent, so it sees any extras the dashboard set.
     */
    private <T extends Activity> ActivityController<T> launchTile(int position, Class<T> screenClass) {
        Intent intent = clickRow(dashboard.findViewById(R.id.gridView), position);
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screenClass, intent).setup();
    }

    /** Taps the row (tile) and returns what the dashboard started, or null. */
    private Intent clickRow(AdapterView<?> view, int position) {
        // No row view is passed, and the position doubles as the row id.
        view.performItemClick(null, position, position);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private Intent clickUpdate() {
        dashboard.findViewById(R.id.tvUpdate).performClick();
        // ButterKnife's click debouncing re-enables clicks through the main looper.
        idle();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /**
     * With real spinner selection, the listener fires only at layout, so idle must run before the
     * list is read.
     */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    /** The pager's page at position, by the tag FragmentPagerAdapter gives it. */
    private static Fragment pageAt(DepartmentDetailsActivity page, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" followed by the pager's id, a
        // colon and the page's position.
        return page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /**
     * Takes alternating keys and values. For example, ("a", "1", "b", "2") gives {a=1, b=2}.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /**
     * A bare activity entry that lets the package manager resolve the intent to that package.
     */
    private static ResolveInfo resolveInfo(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }
}
