/*
 * Starts DashboardActivity and prints its toolbar title, grid tiles, four buttons and drawer rows.
 * It then checks the title and that the grid and the drawer each have eight entries. The printed
 * text is there to read; only the three assertions decide whether the test passes.
 */
package com.valretia;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valretia.Activities.DashboardActivity;
import com.valretia.Models.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app from its launcher and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsDashboardWithTilesAndDrawer() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        CollapsingToolbarLayout toolbar = activity.findViewById(R.id.collapsing_toolbar);
        GridView grid = activity.findViewById(R.id.gridView);
        ListView drawer = activity.findViewById(R.id.left_drawer);

        StringBuilder screen = new StringBuilder("== " + toolbar.getTitle() + "\nTiles:");
        for (int i = 0; i < grid.getCount(); i++) {
            // Each tile is built through the adapter with no recycled view, so every tile is read
            // whether or not the grid has laid it out.
            View tile = grid.getAdapter().getView(i, null, grid);
            screen.append("\n  [").append(((TextView) tile.findViewById(R.id.gr_textView)).getText()).append("]");
        }
        screen.append("\nButtons:");
        for (int id : new int[]{R.id.btn_video_tut, R.id.btn_home_work, R.id.btn_exam, R.id.tvUpdate}) {
            screen.append("  [").append(((TextView) activity.findViewById(id)).getText()).append("]");
        }
        screen.append("\nDrawer:");
        for (int i = 0; i < drawer.getCount(); i++) {
            // Drawer entries are DataModel objects, and their name field is what gets printed.
            screen.append("\n  ").append(((DataModel) drawer.getItemAtPosition(i)).name);
        }
        System.out.println(screen);

        assertEquals("Sample College", toolbar.getTitle().toString());
        assertEquals(8, grid.getCount());
        assertEquals(8, drawer.getCount());
    }
}
