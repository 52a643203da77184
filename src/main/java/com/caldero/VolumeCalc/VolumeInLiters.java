/*
 * Holds one volume in liters and returns it in liters or US gallons, where one liter is 0.264172
 * gallons.
 */
package com.caldero.VolumeCalc;

public class VolumeInLiters {
    double Value;

    public void setValueInLiters(double value) {
        Value = value;
    }

    public double getValueInLiter() {
        return Value;
    }

    public double getValueInGallon()
    {
        return Value* 0.264172;
    }
}
