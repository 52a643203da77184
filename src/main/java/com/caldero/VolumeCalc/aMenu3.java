/*
 * Computes a tank's volume, both full and at a dip reading, from four typed measurements that each
 * have their own unit spinner. On start it restores the fields and spinner positions from the
 * private "mysettings" preferences, using keys that begin with "3_"; Save writes them back.
 * Calculate parses the fields, converts each one to feet and passes them to
 * TankCalc.getVolume_TankEliptcalH. It then shows liters and gallons through VolumeInLiters and
 * keeps the converted dimensions and endLoop in fields. Dip Chart sends those fields to dipChart,
 * so the chart follows the last successful Calculate, not the text currently on screen.
 */
package com.caldero.VolumeCalc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

public class aMenu3 extends Activity {

    /**
     * Holds the tank height in feet after a successful Calculate. It starts at 0, and the chart
     * receives whatever value is here.
     */
    double tankDiaH;
    /**
     * Holds the tank width in feet after Calculate. It is sent to the chart together with
     * tankDiaH.
     */
    double tankDiaW;
    /**
     * Holds the dip reading in feet. Only the same Calculate click uses it, for the dip volume.
     */
    double tankDipHeight;
    /**
     * Holds the tank length in feet after Calculate. It is passed both to TankCalc and to the
     * chart.
     */
    double tankLength;
    EditText txtDiaH;
    EditText txtDiaW;
    EditText txtDip;
    EditText txtLen;
    Button btnCalc;
    TextView txtResTankVolume;
    TextView txtResTankDipVolume;
    TextView txtResTankVolumeGallon;
    TextView txtResTankDipVolumeGallon;
    Spinner spinner_diaH;
    Spinner spinner_diaW;
    Spinner spinner_len;
    Spinner spinner_dip;

    View gridLine;
    /**
     * This screen never adds rows to this table; only the Clear button touches it, by emptying it.
     */
    TableLayout tl = null;
    /**
     * Holds the tank height expressed in the dip spinner's unit, not in feet; dipChart uses it as
     * the upper bound of its row loop. It starts at 0, which gives a chart with no rows.
     */
    double endLoop = 0;

    SharedPreferences sharedpreferences;
    /**
     * Names the preferences file shared by Save and by the restore code in onCreate; the keys
     * inside it carry the "3_" prefix.
     */
    String MyPREFERENCES = "mysettings";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lmenu3);

        // The preferences must be opened before the restore calls below, because each one reads
        // from this object.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        //input
        txtDiaH = (EditText) findViewById(R.id.l3_edt_tankDiaH);
        // A field that was never saved is restored as an empty string, and Calculate rejects an
        // empty field.
        txtDiaH.setText(sharedpreferences.getString("3_txtDiaH", ""));

        txtDiaW = (EditText) findViewById(R.id.l3_edt_tankDiaW);
        txtDiaW.setText(sharedpreferences.getString("3_txtDiaW", ""));

        txtLen = (EditText) findViewById(R.id.l3_edt_tankLen);
        txtLen.setText(sharedpreferences.getString("3_txtLen", ""));

        txtDip = (EditText) findViewById(R.id.l3_edt_tankDip);
        txtDip.setText(sharedpreferences.getString("3_txtDip", ""));

        // Spinner element
        spinner_diaH = (Spinner) findViewById(R.id.l3_spiner_unitlist_diaH);
        // The spinner is restored by position, with 0 as the default. If the order of the
        // spinner's entries changes, a saved index will point to a different unit.
        spinner_diaH.setSelection(sharedpreferences.getInt("3_spinner_diaH", 0));

        spinner_diaW = (Spinner) findViewById(R.id.l3_spiner_unitlist_diaW);
        spinner_diaW.setSelection(sharedpreferences.getInt("3_spinner_diaW", 0));

        spinner_len = (Spinner) findViewById(R.id.l3_spiner_unitlist_len);
        spinner_len.setSelection(sharedpreferences.getInt("3_spinner_len", 0));

        spinner_dip = (Spinner) findViewById(R.id.l3_spiner_unitlist_dip);
        spinner_dip.setSelection(sharedpreferences.getInt("3_spinner_dip", 0));

        //result
        txtResTankVolume = (TextView) findViewById(R.id.l3_txt_tankVolume);
        txtResTankDipVolume = (TextView) findViewById(R.id.l3_txt_dipVolume);
        txtResTankVolumeGallon = (TextView) findViewById(R.id.l3_txt_tankVolumeGallon);
        txtResTankDipVolumeGallon = (TextView) findViewById(R.id.l3_txt_dipVolumeGallon);

        //grid Line
        gridLine = findViewById(R.id.GridLine);

        tl = (TableLayout) findViewById(R.id.l3_TableChart);

        //Save Button
        ((Button) findViewById(R.id.l3_SaveButton)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stores all eight values in a single editor. commit writes synchronously
                        // before the toast appears, and this is the only place the preferences are
                        // written.
                        SharedPreferences.Editor spref = sharedpreferences.edit();
                        spref.putString("3_txtDiaH", txtDiaH.getText().toString());
                        spref.putString("3_txtDiaW", txtDiaW.getText().toString());
                        spref.putString("3_txtLen", txtLen.getText().toString());
                        spref.putString("3_txtDip", txtDip.getText().toString());
                        spref.putInt("3_spinner_diaH", spinner_diaH.getSelectedItemPosition());
                        spref.putInt("3_spinner_diaW", spinner_diaW.getSelectedItemPosition());
                        spref.putInt("3_spinner_len", spinner_len.getSelectedItemPosition());
                        spref.putInt("3_spinner_dip", spinner_dip.getSelectedItemPosition());
                        spref.commit();

                        Toast.makeText(getApplicationContext(), "Tank Data Saved !!", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        //Chart
        ((Button) findViewById(R.id.l3_BtnDipChart)).setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dimensions and endLoop come from the last successful Calculate;
                        // before any Calculate they are 0, so the chart is empty. The unit label,
                        // however, is read from the spinner at the time of the click.
                        Intent intent = new Intent(aMenu3.this, dipChart.class);
                        intent.putExtra("tankType", 3);
                        intent.putExtra("tankDiaH", tankDiaH);
                        intent.putExtra("tankDiaW", tankDiaW);
                        intent.putExtra("unitType", spinner_dip.getSelectedItem().toString());
                        intent.putExtra("tankLen", tankLength);
                        intent.putExtra("endLoop", endLoop);
                        startActivity(intent);
                    }
                }
        );

        //Clear Everything Button
        ((Button) findViewById(R.id.l3_btnClear)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the text fields and the results but leaves the numeric fields and
                        // the saved preferences as they are. A later Dip Chart click therefore
                        // still uses the last computed values.
                        txtDiaH.setText("");
                        txtDiaW.setText("");
                        txtLen.setText("");
                        txtDip.setText("");
                        txtResTankVolume.setText("");
                        txtResTankDipVolume.setText("");
                        txtResTankVolumeGallon.setText("");
                        txtResTankDipVolumeGallon.setText("");
                        tl.removeAllViewsInLayout();
                    }
                }
        );

        //Calculate Button
        btnCalc = (Button) findViewById(R.id.l3_calcButton);
        btnCalc.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every parseDouble below can throw NumberFormatException on a blank or
                        // non-numeric field. The fields parsed before that point have already been
                        // updated when the catch runs.
                        try {
                            //INPUT FIELD
                            tankDiaH = Double.parseDouble(txtDiaH.getText().toString());

                            // endLoop is reset first so that a height or dip label matching none
                            // of the units below leaves it at 0, and the chart then has no rows.
                            endLoop = 0;
                            // Converts the raw height into the dip unit so that the chart rows
                            // count whole dip units. For example, a height of 48 in Inch with the
                            // dip in Cm gives 48 × 2.54 = 121.92.
                            if (spinner_diaH.getSelectedItem().toString().contains("Inch")) {
                                if (spinner_dip.getSelectedItem().toString().contains("Cm"))
                                    endLoop = tankDiaH * 2.54;
                                if (spinner_dip.getSelectedItem().toString().contains("Feet")) {
                                    endLoop = tankDiaH / 12;
                                }
                                if (spinner_dip.getSelectedItem().toString().contains("Inch"))
                                    endLoop = tankDiaH;
                                if (spinner_dip.getSelectedItem().toString().contains("MM"))
                                    endLoop = tankDiaH * 25.4;
                            }
                            if (spinner_diaH.getSelectedItem().toString().contains("Feet")) {
                                if (spinner_dip.getSelectedItem().toString().contains("Cm"))
                                    endLoop = tankDiaH * 30.48;
                                if (spinner_dip.getSelectedItem().toString().contains("Feet"))
                                    endLoop = tankDiaH;
                                if (spinner_dip.getSelectedItem().toString().contains("Inch"))
                                    endLoop = tankDiaH * 12.0;
                                if (spinner_dip.getSelectedItem().toString().contains("MM"))
                                    endLoop = tankDiaH * 304.8;
                            }
                            if (spinner_diaH.getSelectedItem().toString().contains("Cm")) {
                                if (spinner_dip.getSelectedItem().toString().contains("Cm"))
                                    endLoop = tankDiaH;
                                if (spinner_dip.getSelectedItem().toString().contains("Feet"))
                                    endLoop = tankDiaH * 0.0328084;
                                if (spinner_dip.getSelectedItem().toString().contains("Inch"))
                                    endLoop = tankDiaH * 0.393701;
                                if (spinner_dip.getSelectedItem().toString().contains("MM"))
                                    endLoop = tankDiaH * 10.0;
                            }
                            if (spinner_diaH.getSelectedItem().toString().contains("MM")) {
                                if (spinner_dip.getSelectedItem().toString().contains("Cm"))
                                    endLoop = tankDiaH * 0.1;
                                if (spinner_dip.getSelectedItem().toString().contains("Feet"))
                                    endLoop = tankDiaH * 0.00328084;
                                if (spinner_dip.getSelectedItem().toString().contains("Inch"))
                                    endLoop = tankDiaH * 0.0393701;
                                if (spinner_dip.getSelectedItem().toString().contains("MM"))
                                    endLoop = tankDiaH;
                            }

                            // The height is converted to feet only after endLoop has been taken
                            // from the raw value. Swapping these two steps would convert endLoop
                            // twice.
                            if (spinner_diaH.getSelectedItem().toString().contains("Feet")) {
                                tankDiaH = tankDiaH * 1;
                            }

                            if (spinner_diaH.getSelectedItem().toString().contains("Inch")) {
                                // The factor 0.0833333 approximates 1/12, so 48 in becomes
                                // 3.9999984 ft rather than exactly 4.
                                tankDiaH = tankDiaH * 0.0833333;
                            }

                            if (spinner_diaH.getSelectedItem().toString().contains("Cm")) {
                                tankDiaH = tankDiaH * 0.0328084;
                            }
                            if (spinner_diaH.getSelectedItem().toString().contains("MM")) {
                                tankDiaH = tankDiaH * 0.00328084;
                            }

    //DiaW
                            tankDiaW = Double.parseDouble(txtDiaW.getText().toString());

                            if (spinner_diaW.getSelectedItem().toString().contains("Feet")) {
                                tankDiaW = tankDiaW * 1;
                            }

                            if (spinner_diaW.getSelectedItem().toString().contains("Inch")) {
                                tankDiaW = tankDiaW * 0.0833333;
                            }

                            if (spinner_diaW.getSelectedItem().toString().contains("Cm")) {
                                tankDiaW = tankDiaW * 0.0328084;
                            }
                            if (spinner_diaW.getSelectedItem().toString().contains("MM")) {
                                tankDiaW = tankDiaW * 0.00328084;
                            }

                            //DIP
                            tankDipHeight = Double.parseDouble(txtDip.getText().toString());

                            if (spinner_dip.getSelectedItem().toString().contains("Feet")) {
                                tankDipHeight = tankDipHeight * 1;
                            }

                            if (spinner_dip.getSelectedItem().toString().contains("Inch")) {
                                tankDipHeight = tankDipHeight * 0.0833333;
                            }

                            if (spinner_dip.getSelectedItem().toString().contains("Cm")) {
                                tankDipHeight = tankDipHeight * 0.0328084;
                            }
                            if (spinner_dip.getSelectedItem().toString().contains("MM")) {
                                tankDipHeight = tankDipHeight * 0.00328084;
                            }

                            //Length
                            tankLength = Double.parseDouble(txtLen.getText().toString());

                            if (spinner_len.getSelectedItem().toString().contains("Feet")) {
                                tankLength = tankLength * 1;
                            }

                            if (spinner_len.getSelectedItem().toString().contains("Inch")) {
                                tankLength = tankLength * 0.0833333;
                            }

                            if (spinner_len.getSelectedItem().toString().contains("Cm")) {
                                tankLength = tankLength * 0.0328084;
                            }
                            if (spinner_len.getSelectedItem().toString().contains("MM")) {
                                tankLength = tankLength * 0.00328084;
                            }

                            TankCalc tc = new TankCalc();

                            VolumeInLiters vlTank = new VolumeInLiters();
                            VolumeInLiters vlTankDip = new VolumeInLiters();

                            // Passing the height again in the third argument, where the dip call
                            // below passes the dip height, gives the volume when the tank is
                            // filled to its full height.
                            vlTank.setValueInLiters(tc.getVolume_TankEliptcalH(tankDiaH, tankDiaW, tankDiaH, tankLength));
                            vlTankDip.setValueInLiters(tc.getVolume_TankEliptcalH(tankDiaH, tankDiaW, tankDipHeight, tankLength));

                            // "%.2f" rounds to two decimals and formats with the default locale,
                            // so the decimal separator can be a comma.
                            txtResTankVolume.setText(String.format("%.2f", vlTank.getValueInLiter()));
                            txtResTankVolumeGallon.setText(String.format("%.2f", vlTank.getValueInGallon()));

                            txtResTankDipVolume.setText(String.format("%.2f", vlTankDip.getValueInLiter()));
                            txtResTankDipVolumeGallon.setText(String.format("%.2f", vlTankDip.getValueInGallon()));
                        } catch (NumberFormatException e) {
                            // An empty or non-numeric field leaves the results as they were.
                            Toast.makeText(getApplicationContext(), "Enter a number in each field", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
        );


    }

    //OPTIONS MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.a_menu3, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumes the settings item without performing any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
