/*
 * Feeds a fixed array of eight strings to a list view, one row per string, and writes each string
 * into the TankListRow_TankName view of an ltanklistrow row. Each item's id is its position. Row
 * views the list passes back are reused.
 */
package com.caldero.VolumeCalc;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TankListAdapter  extends BaseAdapter
{

    String[] _TankList = {"Android List View",
            "Adapter implementation",
            "Simple List View In Android",
            "Create List View Android",
            "Android Example",
            "List View Source Code",
            "List View Array Adapter",
            "Android Example List View"};

    // The passed list is not used; the adapter always shows _TankList
    public TankListAdapter(String[] tankList) {
    }

    LayoutInflater inflater;

    @Override
    public int getCount() {
        return _TankList.length;
    }

    @Override
    public Object getItem(int position) {
        // Position must be in 0..getCount()-1, or the array access throws.
        return _TankList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.e("View-1", position + "");
        inflater = LayoutInflater.from(parent.getContext());
        // A new row is inflated only when none is recycled; a recycled row just gets its text
        // replaced.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.ltanklistrow, null);

        TextView output = (TextView) convertView.findViewById(R.id.TankListRow_TankName);
        output.setText(_TankList[position]);

        return convertView;
    }
}
