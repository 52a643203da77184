/*
 * Computes liquid volume in liters from tank dimensions in feet for three tank shapes: each method
 * finds cubic feet and multiplies by 28.31685 liters per cubic foot.
 */
package com.caldero.VolumeCalc;

public class TankCalc {

    //Volume in liters, from dimensions in feet
    public double getVolume_TankCylinderV(double tankDia, double dip)
    {
        double tankVolum;

        // 3.1429 approximates pi, so this is pi times r squared times the dip height; with
        // diameter 2 and dip 1, 3.1429 cubic feet becomes about 89 liters after rounding.
        tankVolum = (3.1429 * tankDia*(tankDia/4) *dip *28.31685);
        // Only this shape rounds to whole liters.
        tankVolum = Math.round (tankVolum);
        return tankVolum;
    }

    //Volume in liters, from dimensions in feet
    public double getVolume_TankCylinderH(double tankDia, double dip, double baseLine)
    {
        double tankVolume;
        double tempAltitude;
        double temp1, temp2, temp3;
        // Circular-segment area r² acos((r−h)/r) − (r−h)·sqrt(2rh−h²) times length. A dip outside
        // 0..diameter gives NaN. With diameter 2 and dip 1, the area is π/2, so a length of 1
        // gives about 44.48 liters.
        tempAltitude =  ( 1 - ( dip /(tankDia/2) ) );
        temp1 = (tankDia/2) ;
        temp2 = ( ( tankDia/2 ) - dip);
        temp3 = Math.sqrt ( 2 *(tankDia/2)*dip - dip*dip );
        tankVolume = ( (temp1*temp1) * Math.acos(tempAltitude) - (temp2 * temp3 ) ) * baseLine *28.31685;

        return tankVolume;
    }

    //Volume in liters, from dimensions in feet
    public double getVolume_TankEliptcalH(double tankDia, double tankEllipseHeight, double dip, double baseLine)
    {
        double tankVolume;

        double temp1;
        double temp2;

        // The same segment formula scaled to an ellipse: temp2 is the product of the two
        // semi-axes, and dip is measured along tankDia.
        temp1 = 1 - ( (  2*dip ) / tankDia ) ;
        temp2 = ( ( tankEllipseHeight * tankDia )/4 ) ;
        tankVolume = temp2 *( (Math.acos( temp1 ) ) - temp1 * Math.sqrt( ( ( ( (4*dip)/tankDia ) - ( ( 4*dip*dip ) / ( tankDia*tankDia ) )  ) ) ));

        return (tankVolume * baseLine * 28.31685);
    }




}
