/*
 * Drives the three tank calculators through the tab host as a user would: it fills text fields,
 * picks spinner units, presses buttons, then reads the result text views or the dip chart that the
 * Dip Chart button starts. The id tables index each tab's views by tab number 0 to 2 and by
 * position, so calculate, enter, units and click all take a tab plus positions into those tables.
 * Every helper goes through open, which builds one MyActivity per test and switches to the tab
 * first, so all calls in a test share the same host and tab activities.
 */
package com.caldero.VolumeCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three calculator tabs, as MyActivity hosts them, and the dip chart they open. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private static final String[] TABS = {"Cylinder V", "Cylinder H", "Eliptical H"};
    /**
     * Spinner positions of the unit choices, assumed to be in the order feet, inch, cm, mm in
     * every unit spinner.
     */
    private static final int FEET = 0, INCH = 1, CM = 2, MM = 3;
    /**
     * Row 2 has four fields against three in the other rows, so one four-value call fills all of
     * row 2 and the first three fields of rows 0 and 1.
     */
    private static final int[][] FIELDS = {
            {R.id.l1_edt_tankDia, R.id.l1_edt_tankLength, R.id.l1_edt_tankDip},
            {R.id.l2_edt_tankDia, R.id.l2_edt_tankLength, R.id.l2_edt_tankDip},
            {R.id.l3_edt_tankDiaH, R.id.l3_edt_tankDiaW, R.id.l3_edt_tankLen, R.id.l3_edt_tankDip}};
    /**
     * Matches FIELDS index for index, so units(tab, a, b, c) sets the unit of each field in turn.
     */
    private static final int[][] UNITS = {
            {R.id.l1_spiner_unitlist_dia, R.id.l1_spiner_unitlist_len, R.id.l1_spiner_unitlist_dip},
            {R.id.l2_spiner_unitlist_dia, R.id.l2_spiner_unitlist_len, R.id.l2_spiner_unitlist_dip},
            {R.id.l3_spiner_unitlist_diaH, R.id.l3_spiner_unitlist_diaW, R.id.l3_spiner_unitlist_len,
                    R.id.l3_spiner_unitlist_dip}};
    /** Full liters, full gallons, dip liters, dip gallons. */
    private static final int[][] RESULTS = {
            {R.id.l1_txt_tankVolume, R.id.l1_txt_tankVolumeGallon, R.id.l1_txt_dipVolume, R.id.l1_txt_dipVolumeGallon},
            {R.id.l2_txt_tankVolume, R.id.l2_txt_tankVolumeGallon, R.id.l2_txt_dipVolume, R.id.l2_txt_dipVolumeGallon},
            {R.id.l3_txt_tankVolume, R.id.l3_txt_tankVolumeGallon, R.id.l3_txt_dipVolume, R.id.l3_txt_dipVolumeGallon}};
    /** Calculate, Save, Dip Chart, Clear. */
    private static final int[][] BUTTONS = {
            {R.id.l1_calcButton, R.id.l1_SaveButton, R.id.l1_BtnDipChart, R.id.l1_btnClear},
            {R.id.l2_calcButton, R.id.l2_SaveButton, R.id.l2_BtnDipChart, R.id.l2_btnClear},
            {R.id.l3_calcButton, R.id.l3_SaveButton, R.id.l3_BtnDipChart, R.id.l3_btnClear}};

    /**
     * Built lazily by open. JUnit makes a fresh instance for each test, so each test starts with
     * no host, and setting this to null forces a new MyActivity.
     */
    private MyActivity host;

    @Test
    public void verticalCylinderConvertsUnits() {
        // Default units are feet: a 2 ft by 4 ft tank dipped to 1 ft. The dip volume is a quarter
        // of the full one (89 of 356), as 1 is a quarter of 4, and each gallon figure is the
        // liters over about 3.785 (356 / 3.785 = 94.05).
        assertEquals(Arrays.asList("356.00", "94.05", "89.00", "23.51"), calculate(0, "2", "4", "1"));
        units(0, INCH, CM, CM);
        // 24 in is the same 2 ft diameter, and 120 cm is just under 4 ft, so the full volume is
        // expected to be slightly below the first case. The 30 cm dip is again a quarter of the
        // 120 cm length.
        assertEquals(Arrays.asList("350.00", "92.46", "88.00", "23.25"), calculate(0, "24", "120", "30"));
    }

    @Test
    public void horizontalCylinderCalculates() {
        // Here the dip share is about 80% of the full volume (2862.73 of 3558.40), not the 75%
        // that a straight 3 of 4 proportion would give.
        assertEquals(Arrays.asList("3558.40", "940.03", "2862.73", "756.25"), calculate(1, "4", "10", "3"));
    }

    @Test
    public void ellipticalCalculatesAndConsumesSettings() {
        // Values follow FIELDS order for tab 2, and the 2 ft dip yields exactly half the full
        // volume (2668.80 of 5337.60).
        assertEquals(Arrays.asList("5337.60", "1410.04", "2668.80", "705.02"), calculate(2, "4", "6", "10", "2"));
        Activity screen = open(2);
        // The tab's own activity must report the settings item as handled.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void dipChartListsOneRowPerDipUnit() {
        // Each chart call follows a calculate on the same tab, so the Dip Chart button sees fresh
        // input.
        calculate(0, "2", "4", "1");
        dipChart chart = chart(0);
        assertEquals("Dip Chart By : Feet", ((TextView) chart.findViewById(R.id.dipchart_Title)).getText().toString());
        // One row per whole dip unit up to the 4 ft length: Dip - 1 to Dip - 4, with the last row
        // matching the full volume.
        assertEquals(4, table(chart).getChildCount());
        assertEquals(Arrays.asList("Dip - 1", "89.00", "23.51"), row(chart, 0));
        assertEquals(Arrays.asList("Dip - 4", "356.00", "94.05"), row(chart, 3));
        // The OK button closes the chart.
        chart.findViewById(R.id.dialogButtonOK).performClick();
        assertTrue(chart.isFinishing());

        units(0, FEET, CM, CM);
        calculate(0, "2", "120", "1");
        // With a 120 cm length and the dip in cm, the chart has 120 rows, one per cm.
        assertEquals(120, table(chart(0)).getChildCount());

        calculate(1, "4", "10", "3");
        chart = chart(1);
        // For the horizontal tank the rows run to the 4 ft diameter, not the 10 ft length.
        assertEquals(4, table(chart).getChildCount());
        assertEquals(Arrays.asList("Dip - 3", "2862.73", "756.25"), row(chart, 2));

        calculate(2, "4", "6", "10", "2");
        assertEquals(Arrays.asList("Dip - 1", "1043.51", "275.67"), row(chart(2), 0));
    }

    @Test
    public void dipChartBoundFromMillimetres() {
        // 1000 mm in every dimension with the dip in cm: 1000 mm is 100 cm, so each tab's chart
        // has 100 rows whichever dimension bounds it.
        units(0, MM, MM, CM);
        units(1, MM, MM, CM);
        units(2, MM, MM, MM, CM);
        for (int tab = 0; tab < 3; tab++) {
            calculate(tab, "1000", "1000", "1000", "500");
            assertEquals(100, table(chart(tab)).getChildCount());
        }
    }

    @Test
    public void emptyFieldShowsMessage() {
        for (int tab = 0; tab < 3; tab++) {
            // Reset so the message checked is the one from this tab's press.
            ShadowToast.reset();
            // The second value is empty. Tabs 0 and 1 ignore the fourth value, because enter fills
            // only as many fields as the tab has. No result is written when any field is empty.
            assertEquals(Arrays.asList("", "", "", ""), calculate(tab, "4", "", "10", "2"));
            assertEquals("Enter a number in each field", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void saveRestoresEachTabUnderItsPrefix() {
        for (int tab = 0; tab < 3; tab++) {
            // Values are tab-specific, such as 11 to 14 for tab 1, so a tab showing another tab's
            // saved state fails.
            enter(tab, values(tab));
            int[] units = new int[UNITS[tab].length];
            for (int i = 0; i < units.length; i++) {
                // Positions cycle through all four units, shifted per tab, e.g. 2, 3, 0, 1 for tab
                // 2.
                units[i] = (tab + i) % 4;
            }
            units(tab, units);
            click(tab, 1);
        }
        // Drop the host so open builds a new MyActivity; the checks below can then pass only from
        // what Save stored.
        host = null;
        for (int tab = 0; tab < 3; tab++) {
            Activity screen = open(tab);
            for (int i = 0; i < FIELDS[tab].length; i++) {
                assertEquals(values(tab)[i], text(screen, FIELDS[tab][i]));
                assertEquals((tab + i) % 4, ((Spinner) screen.findViewById(UNITS[tab][i])).getSelectedItemPosition());
            }
        }
    }

    @Test
    public void clearEmptiesFieldsAndResults() {
        for (int tab = 0; tab < 3; tab++) {
            calculate(tab, "4", "6", "10", "2");
            // Button 3 is Clear.
            click(tab, 3);
            Activity screen = open(tab);
            for (int id : FIELDS[tab]) {
                assertEquals("", text(screen, id));
            }
            for (int id : RESULTS[tab]) {
                assertEquals("", text(screen, id));
            }
        }
    }

    private Activity open(int tab) {
        if (host == null) {
            host = Robolectric.buildActivity(MyActivity.class).setup().get();
        }
        // Switching to the tab comes first, so its activity exists before getActivity looks it up
        // by the tab label.
        host.getTabHost().setCurrentTab(tab);
        return host.getLocalActivityManager().getActivity(TABS[tab]);
    }

    private static String[] values(int tab) {
        // Always returns four values; callers for tabs 0 and 1 use only the first three.
        return new String[]{tab + "1", tab + "2", tab + "3", tab + "4"};
    }

    private void enter(int tab, String... values) {
        Activity screen = open(tab);
        for (int i = 0; i < FIELDS[tab].length; i++) {
            ((TextView) screen.findViewById(FIELDS[tab][i])).setText(values[i]);
        }
    }

    private void units(int tab, int... positions) {
        for (int i = 0; i < positions.length; i++) {
            ((Spinner) open(tab).findViewById(UNITS[tab][i])).setSelection(positions[i]);
        }
    }

    private void click(int tab, int button) {
        open(tab).findViewById(BUTTONS[tab][button]).performClick();
    }

    private List<String> calculate(int tab, String... values) {
        enter(tab, values);
        // Button 0 is Calculate. Results come back in RESULTS order, as empty strings when nothing
        // was written.
        click(tab, 0);
        List<String> results = new ArrayList<String>();
        for (int id : RESULTS[tab]) {
            results.add(text(open(tab), id));
        }
        return results;
    }

    private dipChart chart(int tab) {
        click(tab, 2);
        // Robolectric records the intent instead of starting it, so the chart activity is built
        // here from that intent.
        Intent intent = shadowOf(open(tab)).getNextStartedActivity();
        return Robolectric.buildActivity(dipChart.class, intent).setup().get();
    }

    private static TableLayout table(dipChart chart) {
        return (TableLayout) chart.findViewById(R.id.dipChart_TableChart);
    }

    private static List<String> row(dipChart chart, int index) {
        // Each row holds a label cell, a liters cell and a gallons cell, as the asserted rows
        // show.
        ViewGroup row = (ViewGroup) table(chart).getChildAt(index);
        List<String> cells = new ArrayList<String>();
        for (int i = 0; i < row.getChildCount(); i++) {
            cells.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return cells;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
