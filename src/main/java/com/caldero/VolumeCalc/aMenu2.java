/*
 * Works out a tank's full and dipped volume from a diameter, a length and a dip height, each typed
 * with its own unit spinner. Calculate converts all three to feet, passes them to TankCalc and
 * shows each result through VolumeInLiters' liter and gallon getters. Saved inputs and spinner
 * positions are loaded from the "mysettings" preferences on create and written back only when Save
 * is pressed. Dip Chart sends the fields Calculate last filled to dipChart, so Calculate must run
 * first or the chart gets the 0.0 defaults.
 */
package com.caldero.VolumeCalc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Each listener below shares the view and number fields, which onCreate assigns before any click
 * can arrive.
 */
public class aMenu2 extends Activity {
    EditText txtDia, txtDip, txtLen;
    Spinner spinner_dia, spinner_dip, spinner_len;
    Button btnCalc;
    TextView txtResTankVolume,
            txtResTankDipVolume,
            txtResTankVolumeGallon,
            txtResTankDipVolumeGallon;
    /**
     * Stays null until onCreate finds the chart table; Clear is the only code here that changes
     * it.
     */
    TableLayout tl = null;
    /**
     * After Calculate, these three hold feet, not the units typed, since each is converted in
     * place.
     */
    double tankDia = 0.0 ;
    double tankDipHeight = 0.0;
    double tankLength = 0.0;
    View gridLine;
    /**
     * Reset to 0 at the start of every Calculate, so it stays 0 if the spinner labels contain none
     * of the four unit words.
     */
    double endLoop;

    /**
     * Every key read or written below starts with "2_".
     */
    String MyPREFERENCES = "mysettings" ;
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lmenu2); //set layout
        // Must come before the loads below, which all read from this object.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);

        //***Load data from App memory
        txtDia = (EditText) this.findViewById(R.id.l2_edt_tankDia) ;
        // A missing key gives "", so a first launch shows empty fields.
        txtDia.setText(sharedpreferences.getString("2_txtDia",""));

        txtLen = (EditText) this.findViewById(R.id.l2_edt_tankLength) ;
        txtLen.setText(sharedpreferences.getString("2_txtLen",""));

        txtDip = (EditText) this.findViewById(R.id.l2_edt_tankDip) ;
        txtDip.setText(sharedpreferences.getString("2_txtDip",""));

        spinner_dia = (Spinner) findViewById(R.id.l2_spiner_unitlist_dia);
        // A missing key gives position 0, the first unit in the list.
        spinner_dia.setSelection(sharedpreferences.getInt("2_spinner_dia",0));

        spinner_len = (Spinner) findViewById(R.id.l2_spiner_unitlist_len);
        spinner_len.setSelection(sharedpreferences.getInt("2_spinner_len",0));

        spinner_dip = (Spinner) findViewById(R.id.l2_spiner_unitlist_dip);
        spinner_dip.setSelection(sharedpreferences.getInt("2_spinner_dip",0));

        txtResTankVolume = (TextView) this.findViewById(R.id.l2_txt_tankVolume);
        txtResTankDipVolume = (TextView) this.findViewById(R.id.l2_txt_dipVolume);
        txtResTankVolumeGallon = (TextView) this.findViewById(R.id.l2_txt_tankVolumeGallon);
        txtResTankDipVolumeGallon = (TextView) this.findViewById(R.id.l2_txt_dipVolumeGallon);
        gridLine = this.findViewById(R.id.GridLine);

        final Button btnSave = (Button) findViewById(R.id.l2_SaveButton);

        tl = (TableLayout)findViewById(R.id.l2_TableChart);

        btnSave.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Saves the raw field text rather than parsed numbers, so text that failed to
                // parse is stored and restored as typed.
                SharedPreferences.Editor editor = sharedpreferences.edit();

                editor.putString("2_txtDia", txtDia.getText().toString());
                editor.putString("2_txtLen", txtLen.getText().toString());
                editor.putString("2_txtDip", txtDip.getText().toString());
                editor.putInt("2_spinner_dia", spinner_dia.getSelectedItemPosition());
                editor.putInt("2_spinner_len", spinner_len.getSelectedItemPosition());
                editor.putInt("2_spinner_dip", spinner_dip.getSelectedItemPosition());
                // commit writes synchronously on the UI thread before the toast shows.
                editor.commit();
                Toast.makeText(getApplicationContext(), "Tank Data Saved !!", Toast.LENGTH_SHORT).show();
            }
        });

        final Button btnDipChart = (Button) findViewById(R.id.l2_BtnDipChart);
        btnDipChart.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // All numbers come from the last Calculate; typing new values without pressing
                // Calculate sends the old ones.
                Intent intent = new Intent(aMenu2.this, dipChart.class);
                intent.putExtra("tankType", 2);
                intent.putExtra("tankDia", tankDia);
                intent.putExtra("tankDip", tankDia);
                intent.putExtra("tankLen", tankLength);
                intent.putExtra("endLoop", endLoop);
                // The dip spinner's label names the unit endLoop was converted into.
                intent.putExtra("unitType", spinner_dip.getSelectedItem().toString());
                startActivity(intent);
            }
        });

        final Button btnClear = (Button) findViewById(R.id.l2_btnClear);
        btnClear.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                txtDia.setText("");
                txtLen.setText("");
                txtDip.setText("");
                txtResTankVolume.setText("");
                txtResTankDipVolume.setText("");
                txtResTankVolumeGallon.setText("");
                txtResTankDipVolumeGallon.setText("");
                // Only the text views and chart rows are emptied; tankDia, tankLength, endLoop and
                // the spinners keep their values for Dip Chart.
                tl.removeAllViewsInLayout();
            }
        });

        btnCalc = (Button) this.findViewById(R.id.l2_calcButton);

        btnCalc.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Only NumberFormatException is caught, and the three fields are parsed in order,
                // so an error in the dip or length field comes after tankDia and endLoop have
                // already changed.
                try {
                    // Double.parseDouble trims surrounding whitespace but throws on an empty
                    // field, which lands in the catch below.
                    tankDia  = Double.parseDouble(txtDia.getText().toString()); //Get value
                    // Diameter expressed in the dip unit, used as the dip chart's upper bound
                    endLoop = 0;

                    // Units are matched by substring on the spinner label text; for example 48
                    // Inch with a Cm dip gives endLoop = 48 * 2.54 = 121.92.
                    if (spinner_dia.getSelectedItem().toString().contains("Inch")) { // Inch
                        if (spinner_dip.getSelectedItem().toString().contains("Cm")) {
                            endLoop = (tankDia * 2.54);
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("Feet")) {
                            endLoop = (tankDia / 12);
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("Inch")) {
                            endLoop = tankDia;
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("MM")) {
                            endLoop = (tankDia * 25.4);
                        }
                    }

                    // Feet to MM uses 304.8, so a 4 Feet diameter with an MM dip gives endLoop =
                    // 1219.2.
                    if (spinner_dia.getSelectedItem().toString().contains("Feet")) { // Feet
                        if (spinner_dip.getSelectedItem().toString().contains("Cm")) {
                            endLoop = (tankDia * 30.48);
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("Feet")) {
                            endLoop = tankDia;
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("Inch")) {
                            endLoop = (tankDia * 12);
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("MM")) {
                            endLoop = (tankDia * 304.8);
                        }
                    }

                    // Cm to Inch multiplies by 0.393701, so 100 Cm gives endLoop = 39.3701.
                    if (spinner_dia.getSelectedItem().toString().contains("Cm")) { // Cm
                        if (spinner_dip.getSelectedItem().toString().contains("Cm")) {
                            endLoop = tankDia;
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("Feet")) {
                            endLoop = (tankDia * 0.0328084);
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("Inch")) {
                            endLoop = (tankDia * 0.393701);
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("MM")) {
                            endLoop = (tankDia * 10);
                        }
                    }

                    // Each MM factor is a tenth of the Cm one, so 1000 MM with a Feet dip gives
                    // endLoop = 3.28084.
                    if (spinner_dia.getSelectedItem().toString().contains("MM")) { // MM
                        if (spinner_dip.getSelectedItem().toString().contains("Cm")) {
                            endLoop = (tankDia * 0.1);
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("Feet")) {
                            endLoop = (tankDia * 0.00328084);
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("Inch")) {
                            endLoop = (tankDia * 0.0393701);
                        }
                        if (spinner_dip.getSelectedItem().toString().contains("MM")) {
                            endLoop = tankDia;
                        }
                    }

                    // endLoop has to be worked out before this point, because the next steps
                    // overwrite tankDia in feet.
                    if (spinner_dia.getSelectedItem().toString().contains("Feet")) { //convert "Feet" to "Feet"
                        tankDia = tankDia;
                    }

                    // For example 48 Inch becomes 48 * 0.0833333 = 3.9999984 feet, a hair under 4
                    // because the factor is rounded.
                    if (spinner_dia.getSelectedItem().toString().contains("Inch")) { //convert "Inch" to "Feet"
                        tankDia = tankDia * 0.0833333;  //1 Inch = 0.0833333 Feet
                    }

                    if (spinner_dia.getSelectedItem().toString().contains("Cm")) { //convert "Cm" to "Feet"
                        tankDia = tankDia * 0.0328084; //1 cm = 0.0328084 Feet
                    }

                    if (spinner_dia.getSelectedItem().toString().contains("MM")) { //convert "MM" to "Feet"
                        tankDia = tankDia * 0.00328084; //1 MM = 0.00328084 Feet
                    }

                    ///////Dip Height
                    tankDipHeight = Double.parseDouble(txtDip.getText().toString()); //Get value

                    if (spinner_dip.getSelectedItem().toString().contains("Feet")) { //convert "Feet" to "Feet"
                        tankDipHeight = tankDipHeight;
                    }

                    if (spinner_dip.getSelectedItem().toString().contains("Inch")) { //convert "Inch" to "Feet"
                        tankDipHeight = tankDipHeight * 0.0833333;  //1 Inch = 0.0833333 Feet
                    }

                    // For example a 30 Cm dip becomes 30 * 0.0328084 = 0.984252 feet.
                    if (spinner_dip.getSelectedItem().toString().contains("Cm")) { //convert "Cm" to "Feet"
                        tankDipHeight = tankDipHeight * 0.0328084; //1 cm = 0.0328084 Feet
                    }

                    if (spinner_dip.getSelectedItem().toString().contains("MM")) { //convert "MM" to "Feet"
                        tankDipHeight = tankDipHeight * 0.00328084; //1 MM = 0.00328084 Feet
                    }
                    ///////End Dip Height

                    ////Length
                    tankLength = Double.parseDouble(txtLen.getText().toString());
                    // Length gets the same four-way conversion; for example 2000 MM becomes 2000 *
                    // 0.00328084 = 6.56168 feet.
                    if (spinner_len.getSelectedItem().toString().contains("Feet")) { //convert "Feet" to "Feet"
                        tankLength = tankLength;
                    }

                    //1 Inch = 0.0833333 Feet
                    if (spinner_len.getSelectedItem().toString().contains("Inch")) { //convert "Inch" to "Feet"
                        tankLength = tankLength * 0.0833333;
                    }

                    if (spinner_len.getSelectedItem().toString().contains("Cm")) { //convert "Cm" to "Feet"
                        tankLength = tankLength * 0.0328084; //1 cm = 0.0328084 Feet
                    }

                    if (spinner_len.getSelectedItem().toString().contains("MM")) { //convert "mm" to "Feet"
                        tankLength = tankLength * 0.00328084; //1 mm = 0.00328084 Feet
                    }

                    // New calculator and result holders are made on every click, so no result
                    // carries over between presses.
                    TankCalc c = new TankCalc();
                    VolumeInLiters tankVol = new VolumeInLiters();
                    VolumeInLiters dipTankVol = new VolumeInLiters();

                    // The full-tank figure reuses the dip call with the diameter in the height
                    // slot; the dip figure below differs only in that argument.
                    tankVol.setValueInLiters(c.getVolume_TankCylinderH(tankDia, tankDia, tankLength));
                    dipTankVol.setValueInLiters(c.getVolume_TankCylinderH(tankDia, tankDipHeight, tankLength));

                    // "%.2f" rounds to two decimals using the device's default locale, so the
                    // decimal separator can be a comma.
                    txtResTankVolume.setText(String.format("%.2f", tankVol.getValueInLiter()));
                    txtResTankVolumeGallon.setText(String.format("%.2f", tankVol.getValueInGallon()));

                    txtResTankDipVolume.setText(String.format("%.2f", dipTankVol.getValueInLiter()));
                    txtResTankDipVolumeGallon.setText(String.format("%.2f", dipTankVol.getValueInGallon()));
                } catch (NumberFormatException e) {
                    // An empty or non-numeric field leaves the results as they were.
                    Toast.makeText(getApplicationContext(), "Enter a number in each field", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
