/*
 * Shows a dip chart: one table row for each whole dip unit, from 1 up to the tank height, giving
 * the volume in liters and gallons at that level. The launching Intent supplies tankType, endLoop,
 * unitType and the dimensions. tankType decides which extras are read and which TankCalc method is
 * used: types 1 and 2 read tankDia, type 3 reads tankDiaH and tankDiaW, and types 2 and 3 also
 * read tankLen. onCreate builds the whole table at once, and OK finishes the activity.
 */
package com.caldero.VolumeCalc;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class dipChart extends Activity {
    /**
     * This field is assigned in displayDipChart_TankCylinderVH before any row is added, and
     * addRowToTable depends on that order.
     */
    TableLayout tl = null;
    TankCalc tc = new TankCalc();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requesting a window feature must happen before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dipchart);

        // If the extra is missing, the default 0 matches no tank branch. Rows are still added, but
        // no TankCalc result is stored in them.
        int tType = getIntent().getIntExtra("tankType", 0);

        displayDipChart_TankCylinderVH(tType);

        ((Button) findViewById(R.id.dialogButtonOK)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dipChart.this.finish();
                    }
                }
        );
    }

    private void displayDipChart_TankCylinderVH(int tankType) {
        // endLoop is the tank height already expressed in the dip unit.
        double endLoop = getIntent().getDoubleExtra("endLoop", 0);
        String unitType = getIntent().getStringExtra("unitType");
        TextView dipTitle = (TextView) findViewById(R.id.dipchart_Title);
        dipTitle.setText("Dip Chart By : " + unitType);
        double tankDiaW = 0;
        double tankDiaH = 0;
        double tankDia = 0;
        double tankLen = 0;

        if (tankType == 1)
            tankDia = getIntent().getDoubleExtra("tankDia", 0);

        if (tankType == 2) {
            tankDia = getIntent().getDoubleExtra("tankDia", 0);
            tankLen = getIntent().getDoubleExtra("tankLen", 0);
        }

        if (tankType == 3) {
            tankDiaH = getIntent().getDoubleExtra("tankDiaH", 0);
            tankDiaW = getIntent().getDoubleExtra("tankDiaW", 0);
            tankLen = getIntent().getDoubleExtra("tankLen", 0);
        }

        tl = (TableLayout) findViewById(R.id.dipChart_TableChart);

        // Runs once for each whole unit up to endLoop and drops any fraction. For example, an
        // endLoop of 121.92 produces rows 1 to 121, and an endLoop of 0 produces none.
        for (int diaLoop = 1; diaLoop <= endLoop; diaLoop++) {
            double diaLoopConverted = 0;

            // Converts the integer dip into feet, the unit aMenu3 uses for the dimensions. For
            // example, row 50 in Cm becomes 50 × 0.0328084 = 1.64042 ft. A label that matches none
            // of the units leaves the value at 0.
            if (unitType.contains("Cm"))
                diaLoopConverted = diaLoop * 0.0328084;

            if (unitType.contains("Feet"))
                diaLoopConverted = diaLoop * 1;

            if (unitType.contains("Inch"))
                diaLoopConverted = diaLoop * 0.0833333;

            if (unitType.contains("MM"))
                diaLoopConverted = diaLoop * 0.00328084;

            VolumeInLiters vl = new VolumeInLiters();

            if (tankType == 1) {
                vl.setValueInLiters(tc.getVolume_TankCylinderV(tankDia, diaLoopConverted));
            }
            if (tankType == 2) {
                vl.setValueInLiters(tc.getVolume_TankCylinderH(tankDia, diaLoopConverted, tankLen));
            }
            if (tankType == 3) {
                vl.setValueInLiters(tc.getVolume_TankEliptcalH(tankDiaH, tankDiaW, diaLoopConverted, tankLen));
            }

            // Each row is appended as soon as it is computed, so rows appear in ascending order of
            // dip.
            addRowToTable(diaLoop, vl);
        }
    }

    /**
     * Builds one row with three bold cells, the dip number, the liters and the gallons, each value
     * rounded to two decimals, and appends it to tl.
     */
    private void addRowToTable(int diaLoop, VolumeInLiters vl) {
        TableRow rowData = new TableRow(this);
        rowData.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        TextView txtDip = new TextView(this);
        txtDip.setText("Dip - " + diaLoop);
        txtDip.setTextColor(getResources().getColor(R.color.viewTxtColor));
        txtDip.setTextSize(16);
        // The first column gets extra left padding (40) so that the dip labels are indented from
        // the table edge.
        txtDip.setPadding(40, 0, 20, 0);
        txtDip.setTypeface(null, Typeface.BOLD);
        rowData.addView(txtDip);

        TextView txtLiters = new TextView(this);
        txtLiters.setText(String.format("%.2f", vl.getValueInLiter()));
        txtLiters.setTextColor(getResources().getColor(R.color.viewTxtColor));
        txtLiters.setTextSize(16);
        txtLiters.setPadding(20, 0, 20, 0);
        txtLiters.setTypeface(null, Typeface.BOLD);
        rowData.addView(txtLiters);

        TextView txtGallons = new TextView(this);
        txtGallons.setText(String.format("%.2f", vl.getValueInGallon()));
        txtGallons.setTextColor(getResources().getColor(R.color.viewTxtColor));
        txtGallons.setTextSize(16);
        txtGallons.setPadding(20, 0, 20, 0);
        txtGallons.setTypeface(null, Typeface.BOLD);
        rowData.addView(txtGallons);
        tl.addView(rowData);
    }
}
