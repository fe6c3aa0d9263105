/*
 * Supplies a grid with one cell per DashboardMenuItem in the given array, each cell showing that
 * item's drawable and title from the dashboard_menu_layout layout.
 */
package com.valretia.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valretia.Models.DashboardMenuItem;
import com.valretia.R;

class GridAdapter extends BaseAdapter {

    Context context;
    DashboardMenuItem[] dashboardMenuItems;

    public  GridAdapter(Context context,DashboardMenuItem[] dashboardMenuItems){
        this.context =  context;
        this.dashboardMenuItems = dashboardMenuItems;
    }

    @Override
    public int getCount() {
        // The grid shows exactly one cell per array element, in array order.
        return dashboardMenuItems.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // The inflater is fetched from the stored context on every call.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null convertView means no recycled cell is available, so one is inflated; otherwise
        // the old cell is reused to avoid another inflate.
        if(convertView == null){

            grid = inflater.inflate(R.layout.dashboard_menu_layout, null);
        }else{
            grid = convertView;
        }

        // Bind every time so recycled views show the item at this position
        DashboardMenuItem menuItem = dashboardMenuItems[position];

        ImageView imageView = grid.findViewById(R.id.gr_image);
        imageView.setImageResource(menuItem.drawable);

        TextView textView = grid.findViewById(R.id.gr_textView);
        textView.setText(menuItem.title);


        return grid;
    }
}
