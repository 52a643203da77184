/*
 * Checks that a ListView backed by TankListAdapter shows eight rows whose name text equals the
 * adapter's _TankList entries, even though the adapter is given an empty array.
 */
package com.caldero.VolumeCalc;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TankListAdapterTest {

    @Test
    public void listShowsTheTankNames() {
        TankListAdapter adapter = new TankListAdapter(new String[0]);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        // The 4000 px tall frame makes the list create a child view for every row, as a ListView
        // builds views only for rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        assertEquals(8, list.getChildCount());
        for (int i = 0; i < 8; i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.TankListRow_TankName);
            // Expected names come from the adapter's own _TankList, not from the array passed in.
            assertEquals(adapter._TankList[i], name.getText().toString());
        }
    }
}
