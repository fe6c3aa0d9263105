package com.valretia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valretia.Models.DataModel;
import com.valretia.R;

/**
 * Fills the side drawer with one row per DataModel, showing its icon and name. The row layout
 * must hold imageViewIcon and textViewName.
 */
public class DrawerItemCustomAdapter extends ArrayAdapter<DataModel> {

    Context mContext;
    int layoutResourceId;
    DataModel[] data;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, DataModel[] data) {
        super(mContext, layoutResourceId, data);
        this.mContext = mContext;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View listItem = convertView;
        // A row is inflated only when there is no recycled one to reuse.
        if (listItem == null) {
            listItem = LayoutInflater.from(mContext).inflate(layoutResourceId, parent, false);
        }

        ImageView imageViewIcon = listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = listItem.findViewById(R.id.textViewName);

        // Bound every time so a recycled row shows the item at this position.
        DataModel dataModel = data[position];
        imageViewIcon.setImageResource(dataModel.icon);
        textViewName.setText(dataModel.name);

        return listItem;
    }
}
