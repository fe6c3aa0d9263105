/*
 * Main screen of the app, with a collapsing toolbar, a grid of eight tiles and a side drawer of
 * eight entries. Each tile or drawer entry maps its position to an activity or a web page. Three
 * buttons, wired through Butter Knife, open the video, home-work or exam screens if the user is
 * logged in and the login screen otherwise. On every resume it reads the installed version name
 * and, in a background task, a version name scraped from the app's Play Store page. If the two
 * differ, it shows an update dialog that cannot be cancelled. onCreate must build the menu items
 * before the grid and find the views before setting up the drawer.
 */
package com.valretia.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.Adapters.DrawerItemCustomAdapter;
import com.valretia.Models.DashboardMenuItem;
import com.valretia.Models.DataModel;
import com.valretia.MyApp;
import com.valretia.R;
import com.valretia.util.Constant;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class DashboardActivity extends AppCompatActivity {

    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    /**
     * Array order fixes the positions that onMenuClicked switches on, so the two must change
     * together.
     */
    private DashboardMenuItem[] dashboardMenuItems;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Installed version name, set in checkForUpdateCustom just before each lookup and compared in
     * onPostExecute.
     */
    String currentVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Attaches the click handlers from DashboardActivity_ViewBinding, which send the four
        // bound views to onViewClicked. It needs the content view set first.
        ButterKnife.bind(this);

        // setMenuItems must run before initializeUI, which hands dashboardMenuItems to the grid
        // adapter. initializeUI must run before setupDrawer, which uses mDrawerList and
        // mDrawerLayout.
        setMenuItems();
        initializeUI();
        setupDrawer();
    }

    private void setupDrawer() {
        // Each index is the position selectItem switches on; for example, index 4 (Facebook) opens
        // the Facebook page in case 4.
        DataModel[] drawerItem = new DataModel[8];

        drawerItem[0] = new DataModel(R.drawable.ic_mortarboard, "Alumni");
        drawerItem[1] = new DataModel(R.drawable.ic_feedback, "Feedback");
        drawerItem[2] = new DataModel(R.drawable.ic_share, "Share");
        drawerItem[3] = new DataModel(R.drawable.ic_university, "University");
        drawerItem[4] = new DataModel(R.drawable.ic_facebook, "Facebook");
        drawerItem[5] = new DataModel(R.drawable.ic_instagram, "Instagram");
        drawerItem[6] = new DataModel(R.drawable.ic_twitter, "Twitter");
        drawerItem[7] = new DataModel(R.drawable.ic_linkedin, "LinkedIn");

        DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(this, R.layout.list_view_item_row, drawerItem);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        // The toggle is created after the toolbar is set as the action bar and is then registered
        // so it follows the drawer opening and closing.
        setupDrawerToggle();
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Reads the installed version name, then starts the background lookup. The task only starts
     * when the name was found.
     */
    private void checkForUpdateCustom() {
        try {
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            new GetVersionCode().execute();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume already runs on the main thread, so runOnUiThread runs the check at once.
        // AsyncTask.execute must be called from that thread. Each return to this screen starts a
        // new lookup.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkForUpdateCustom();
            }
        });
    }

    // Reads the published version name from the Play Store page.
    @SuppressLint("StaticFieldLeak")
    private class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {

            String newVersion = null;
            try {
                // Blocking HTTP GET with a 30000 ms timeout, so a slow network delays only this
                // task and not the UI.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    Elements element = document.select(".hAyfc .htlgb");
                    // Takes the element's own text at index 7 of the matches for the selector. If
                    // there are fewer than eight matches, get throws, and the catch below returns
                    // null.
                    newVersion = element.get(7).ownText();
                }

            } catch (Exception e) {
                // Any exception (network, parsing or index) yields null, which onPostExecute
                // treats as "no update".
                return newVersion;
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // Runs on the main thread after the download. A null or empty result means the lookup
            // failed, so no dialog is shown.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // currentVersion is set before the task starts, and the task starts only when the
                // lookup succeeded, so it is not null here.
                // A dashboard left while the page loaded has no window to show the dialog in.
                if (!currentVersion.equals(onlineVersion) && !isFinishing() && !isDestroyed()) {
                    // Any difference counts, not just a higher online version. For example,
                    // installed "1.2" against online "1.1" still shows the dialog.
                    showAppUpdateDailog();
                }
            }
        }
    }

    /**
     * Builds the update dialog from dialog_app_update with a transparent window background, so
     * only the layout's own shape shows.
     */
    private void showAppUpdateDailog() {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.setLayoutParams(params);
        // Back presses and taps outside do not close it. The only way out is the tvUpdate button,
        // which opens the store page and dismisses.
        dialog.setCancelable(false);

        dialog.findViewById(R.id.tvUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Handles the three feature buttons and the update text. Protected screens open directly when
     * logged in and otherwise go to LoginActivity.
     */
    @OnClick({R.id.btn_video_tut, R.id.btn_home_work, R.id.btn_exam, R.id.tvUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_video_tut:

                // prefUtil is created in MyApp.onCreate, which runs before any activity, so it is
                // set by the time a click arrives.
                if (MyApp.prefUtil.isLoggedIn()) {
                    startActivity(new Intent(this, VideoActivity.class));
                } else {
                    // The video and exam routes add a flag extra to the login intent, while home
                    // work sends a plain login intent.
                    startActivity(new Intent(this, LoginActivity.class).putExtra(Constant.KEY_IS_FROM_VIDEO_TUT, true));
                }
                break;
            case R.id.btn_home_work:
                if (MyApp.prefUtil.isLoggedIn()) {
                    startActivity(new Intent(this, HomeWorkListActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.btn_exam:
                if (MyApp.prefUtil.isLoggedIn()) {
                    startActivity(new Intent(this, ExamListActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class).putExtra(Constant.KEY_IS_FROM_EXAM, true));
                }
                break;
            // Tries the store app's market URI first.
            case R.id.tvUpdate:
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    // If no app handles market URIs, falls back to the same listing in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
        }
    }

    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    /**
     * Maps a drawer position to its screen or web page, then resets the list and closes the
     * drawer. The reset and close happen for every position, including those that start nothing.
     */
    private void selectItem(int position) {
        switch (position) {
            case 0://alumni
                openIntent(Alumni_Register.class);
                break;
            case 1://feedback
                openIntent(FeedbackActivity.class);
                break;
            case 2:
                break;
            case 3://university
                openURL("https://www.mkbhavuni.edu.in/");
                break;
            case 4://facebook
                openURL("https://www.facebook.com/sample.college/");
                break;
            case 5://instagram
                openURL("https://instagram.com/samplecollege_official");
                break;

            case 6://twitter
                openURL("https://twitter.com/SampleCollege1?s=09");
                break;

            case 7://linkedin
                openURL("https://www.linkedin.com/in/sample-college");
                break;
        }


        // Unchecking keeps no entry highlighted the next time the drawer opens. Passing false to
        // closeDrawer closes it without animation.
        mDrawerList.setItemChecked(position, false);
        mDrawerList.setSelection(position);
        mDrawerLayout.closeDrawer(mDrawerList, false);
    }

    private void openURL(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the toolbar's drawer icon to open or close the drawer. Other
        // items fall through to the default handling.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both string ids are the accessibility descriptions for opening and closing the drawer.
     * syncState makes the toolbar icon match the drawer's current state.
     */
    void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    private void setMenuItems() {
        dashboardMenuItems = new DashboardMenuItem[]{
                new DashboardMenuItem("Department", R.drawable.department),
                new DashboardMenuItem("Staff Corner", R.drawable.staff),
                new DashboardMenuItem("Results", R.drawable.result),
                new DashboardMenuItem("Our Toppers", R.drawable.top),
                new DashboardMenuItem("Gallery", R.drawable.gallary),
                new DashboardMenuItem("Download", R.drawable.download),
                new DashboardMenuItem("About Us", R.drawable.aboutus),
                new DashboardMenuItem("Contact Us", R.drawable.contactus)
        };
    }

    /**
     * Positions follow the order of dashboardMenuItems in setMenuItems; for example, tile 6,
     * "About Us", opens AboutUsActivity.
     */
    private void onMenuClicked(int position) {
        switch (position) {
            case 0:
                openIntent(DepartmentDetailsActivity.class);
                break;
            case 1:
                openIntent(StaffMembersActivity.class);
                break;
            case 2:
                openIntent(ResultActivity.class);
                break;
            case 3:
                openIntent(RetriveToppersActivity.class);
                break;
            case 4:
                openIntent(GalleryActivity.class);
                break;
            case 5:
                openIntent(DownloadActivity.class);
                break;
            case 6:
                openIntent(AboutUsActivity.class);
                break;
            case 7:
                openIntent(ContactUsActivity.class);
                break;

        }
    }

    private void openIntent(Class cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Finds the views, installs the toolbar as the action bar, titles it, and fills the grid from
     * dashboardMenuItems.
     */
    private void initializeUI() {
        toolbar = findViewById(R.id.anim_toolbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.appbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);

        // Must come before getSupportActionBar below, which would otherwise have no action bar to
        // return.
        setSupportActionBar(toolbar);
        // No back arrow on the main screen; the drawer toggle supplies the toolbar's left icon
        // instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        collapsingToolbar.setTitle("Sample College");


        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new GridAdapter(this, dashboardMenuItems));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMenuClicked(position);
            }
        });
    }
}
