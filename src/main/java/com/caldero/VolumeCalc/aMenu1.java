/*
 * Runs the vertical-cylinder tab. The user enters diameter, length and dip, each with its own unit
 * spinner. Calculate converts all three to feet and calls getVolume_TankCylinderV twice, using the
 * length for the full tank and the dip for the contents, then shows both results in liters and
 * gallons. Save stores the three texts and spinner positions under keys prefixed "1_", and
 * onCreate reads them back on the next start. Calculate also leaves tankDia and endLoop in fields,
 * which the dip-chart button passes to dipChart.
 */
package com.caldero.VolumeCalc;

import android.app.Activity;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class aMenu1  extends Activity {

    TableLayout tl = null;
    final Context context = this;
    TankCalc tc = new TankCalc();
    Spinner spinner_dia , spinner_len, spinner_dip;
    TextView txtResTankVolume, txtResTankDipVolume, txtResTankVolumeGallon, txtResTankDipVolumeGallon;
    EditText txtDia, txtLen, txtDip;
    View gridLine;
    /**
     * The tank length in the dip spinner's unit, set by Calculate and sent to the dip chart; it is
     * 0 until the first Calculate.
     */
    double endLoop = 0 ;

    /**
     * Set by Calculate, which parses the field and converts it to feet; the dip-chart button sends
     * this value.
     */
    double tankDia = 0 ;
    List<String> list;
    Button btnCalc;

    SharedPreferences sharedpreferences;
    String MyPREFERENCES = "mysettings" ;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lmenu1);

        // MODE_PRIVATE keeps this preferences file readable only by this app.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);


        txtDia = (EditText)findViewById(R.id.l1_edt_tankDia);
        // The empty defaults show blank fields until Save has run once.
        txtDia.setText( sharedpreferences.getString("1_txtDia","") );

        txtLen = (EditText)findViewById(R.id.l1_edt_tankLength);
        txtLen.setText(sharedpreferences.getString("1_txtLen", ""));

        txtDip = (EditText)findViewById(R.id.l1_edt_tankDip);
        txtDip.setText(sharedpreferences.getString("1_txtDip", ""));

        spinner_dia = (Spinner) findViewById(R.id.l1_spiner_unitlist_dia);
        // Position 0, the first unit in the list, is the default until a saved position exists.
        spinner_dia.setSelection(sharedpreferences.getInt("1_spinner_dia", 0));

        spinner_len = (Spinner) findViewById(R.id.l1_spiner_unitlist_len);
        spinner_len.setSelection(sharedpreferences.getInt("1_spinner_len", 0));

        spinner_dip = (Spinner) findViewById(R.id.l1_spiner_unitlist_dip);
        spinner_dip.setSelection(sharedpreferences.getInt("1_spinner_dip", 0));

        txtResTankVolume = (TextView)findViewById(R.id.l1_txt_tankVolume);
        txtResTankDipVolume = (TextView)findViewById(R.id.l1_txt_dipVolume);

        txtResTankVolumeGallon = (TextView)findViewById(R.id.l1_txt_tankVolumeGallon);
        txtResTankDipVolumeGallon = (TextView)findViewById(R.id.l1_txt_dipVolumeGallon);

        gridLine = findViewById(R.id.GridLine);

        list = new ArrayList<String>();

        btnCalc = (Button) findViewById(R.id.l1_calcButton);

        final Button btnSave = (Button)findViewById(R.id.l1_SaveButton);
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SharedPreferences.Editor editor = sharedpreferences.edit();

                editor.putString("1_txtDia", txtDia.getText().toString());
                editor.putString("1_txtLen", txtLen.getText().toString());
                editor.putString("1_txtDip", txtDip.getText().toString());

                // Positions are stored, not unit names, so a saved value refers to whatever entry
                // sits at that index in the spinner.
                editor.putInt("1_spinner_dia", spinner_dia.getSelectedItemPosition() );
                editor.putInt("1_spinner_len", spinner_len.getSelectedItemPosition());
                editor.putInt("1_spinner_dip", spinner_dip.getSelectedItemPosition());

                // commit writes synchronously before the toast appears.
                editor.commit();

                Toast.makeText(getApplicationContext(), "Tank Data Saved !!", Toast.LENGTH_SHORT).show();
            }
        });

        final Button btnDipChart = (Button) findViewById(R.id.l1_BtnDipChart);
        btnDipChart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                final Intent intent = new Intent(aMenu1.this, dipChart.class);

                //Here we need to pass form values to another form/activity
                intent.putExtra("tankType" , 1);
                // Both values come from the most recent Calculate; before any Calculate both are
                // 0.
                intent.putExtra("tankDia" , tankDia );
                intent.putExtra("endLoop", endLoop);
                // The dip spinner's label names the unit that endLoop was converted to.
                intent.putExtra("unitType", spinner_dip.getSelectedItem().toString() );
                startActivity(intent);
            }
        });

        final Button btnClear = (Button) findViewById(R.id.l1_btnClear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Spinners, saved preferences, tankDia and endLoop are left unchanged, so the dip
                // chart still receives the last calculated values.
                txtDia.setText("");
                txtLen.setText("");
                txtDip.setText("");
                txtResTankVolume.setText("");
                txtResTankDipVolume.setText("");

                txtResTankVolumeGallon.setText("");
                txtResTankDipVolumeGallon.setText("");


            }
        });

        // Every field is parsed before any result view is updated, so a parse failure jumps to the
        // catch with the shown results unchanged.
        btnCalc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    // Stored straight into the shared field and converted to feet further down.
                    tankDia = Double.parseDouble( txtDia.getText().toString() );
                    double tankLength =  Double.parseDouble( txtLen.getText().toString() );

                    // These four blocks express the length in the dip unit for endLoop by matching
                    // labels by substring. For example, 10 with Feet and Inch gives endLoop 120.
                    // If no label matches, endLoop keeps its previous value.
                    if(spinner_len.getSelectedItem().toString().contains("Inch"))
                    {
                        // Coming from INCH
                        if(spinner_dip.getSelectedItem().toString().contains("Cm")){ endLoop = tankLength * 2.54;}
                        if(spinner_dip.getSelectedItem().toString().contains("Feet")){ endLoop = tankLength / 12;}
                        if(spinner_dip.getSelectedItem().toString().contains("Inch")){ endLoop = tankLength ; }
                        if(spinner_dip.getSelectedItem().toString().contains("MM")){ endLoop = tankLength * 25.4 ;}
                    }

                    if(spinner_len.getSelectedItem().toString().contains("Feet"))
                    {
                        // Coming from Feet
                        if(spinner_dip.getSelectedItem().toString().contains("Cm")){ endLoop = tankLength * 30.48;}
                        if(spinner_dip.getSelectedItem().toString().contains("Feet")){ endLoop = tankLength;}
                        if(spinner_dip.getSelectedItem().toString().contains("Inch")){ endLoop = tankLength * 12;}
                        if(spinner_dip.getSelectedItem().toString().contains("MM")){ endLoop = tankLength * 304.8;}
                    }

                    if(spinner_len.getSelectedItem().toString().contains("Cm"))
                    {
                        // Coming from Cm
                        if(spinner_dip.getSelectedItem().toString().contains("Cm")){ endLoop = tankLength ;}
                        if(spinner_dip.getSelectedItem().toString().contains("Feet")){ endLoop = tankLength * 0.0328084;}
                        if(spinner_dip.getSelectedItem().toString().contains("Inch")){ endLoop = tankLength * 0.393701;}
                        if(spinner_dip.getSelectedItem().toString().contains("MM")){ endLoop = tankLength * 10;}
                    }

                    if(spinner_len.getSelectedItem().toString().contains("MM"))
                    {
                        // Coming from MM
                        if(spinner_dip.getSelectedItem().toString().contains("Cm")){ endLoop = tankLength * 0.1;}
                        if(spinner_dip.getSelectedItem().toString().contains("Feet")){ endLoop = tankLength * 0.00328084;}
                        if(spinner_dip.getSelectedItem().toString().contains("Inch")){ endLoop = tankLength * 0.0393701;}
                        if(spinner_dip.getSelectedItem().toString().contains("MM")){ endLoop = tankLength ;}
                    }

                    //Convert Tank Length to Feet
                    if(spinner_len.getSelectedItem().toString().contains("Feet"))
                    {
                        //Do nothing
                    }else if(spinner_len.getSelectedItem().toString().contains("Inch"))
                    {
                        // 0.0833333 is about 1/12, so 24 inches becomes 1.9999992 feet.
                        tankLength = tankLength * 0.0833333;
                    }else if(spinner_len.getSelectedItem().toString().contains("Cm"))
                    {
                        tankLength = tankLength * 0.0328084;
                    }else if(spinner_len.getSelectedItem().toString().contains("MM"))
                    {
                        tankLength = tankLength* 0.00328084;
                    }


                    //Convert Tank Dia to Feet
                    // A diameter in Feet falls through unchanged.
                    if(spinner_dia.getSelectedItem().toString().contains("Inch"))
                    {
                        tankDia = tankDia * 0.0833333;
                    }else if(spinner_dia.getSelectedItem().toString().contains("Cm"))
                    {
                        tankDia = tankDia * 0.0328084;
                    }else if(spinner_dia.getSelectedItem().toString().contains("MM"))
                    {
                        tankDia = tankDia* 0.00328084;
                    }



                    //Convert Dip to Feet
                    double dipValue =  Double.parseDouble( txtDip.getText().toString() );
                    // Parsed after length and diameter; an empty dip field still throws before any
                    // result is shown.
                    if(spinner_dip.getSelectedItem().toString().contains("Feet"))
                    {
                        //Do nothing
                    }
                    else if(spinner_dip.getSelectedItem().toString().contains("Inch"))
                    {
                        dipValue = dipValue * 0.0833333;
                    }else if(spinner_dip.getSelectedItem().toString().contains("Cm"))
                    {
                        dipValue = dipValue * 0.0328084;
                    }else if(spinner_dip.getSelectedItem().toString().contains("MM"))
                    {
                        dipValue = dipValue * 0.00328084;
                    }

                    VolumeInLiters tankLiters = new VolumeInLiters();
                    VolumeInLiters dipLiters = new VolumeInLiters();

                    // With diameter 2 ft and length 1 ft, this gives 89 liters; a dip of 0.5 ft
                    // gives 44 liters, since the vertical formula rounds to whole liters.
                    tankLiters.setValueInLiters(tc.getVolume_TankCylinderV(tankDia,  tankLength));
                    dipLiters.setValueInLiters (tc.getVolume_TankCylinderV(tankDia,  dipValue));

                    // String.format uses the default locale, so 89 shows as "89.00" or, in some
                    // locales, "89,00".
                    txtResTankVolume.setText(String.format( "%.2f", tankLiters.getValueInLiter()));
                    txtResTankDipVolume.setText(String.format("%.2f", dipLiters.getValueInLiter()));

                    // Gallons come from the same liter value, so 89 liters shows as "23.51".
                    txtResTankVolumeGallon.setText(String.format("%.2f", tankLiters.getValueInGallon()));
                    txtResTankDipVolumeGallon.setText(String.format("%.2f", dipLiters.getValueInGallon()));
                } catch (NumberFormatException e) {
                    // An empty or non-numeric field leaves the results as they were.
                    Toast.makeText(getApplicationContext(), "Enter a number in each field", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
