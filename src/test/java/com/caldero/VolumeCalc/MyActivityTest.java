/*
 * Checks the launch flow and MyActivity's own features under Robolectric. The splash hands over to
 * MyActivity and finishes, and each of the three tabs shows its label and hosts its calculator
 * activity. restoreActionBar sets the title, and the menu image opens a three-item dialog whose
 * items start a call, start an email chooser, or start nothing. Activities that a tap would launch
 * are not run; the tests read the intent Robolectric records instead.
 */
package com.caldero.VolumeCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Test
    public void splashStartsMyActivityAndFinishes() throws InterruptedException {
        aSplashScreen splash = Robolectric.buildActivity(aSplashScreen.class).setup().get();
        // The splash may finish only after a delay, so poll for up to 5 seconds (50 × 100 ms)
        // before asserting.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tabsHostTheirCalculators() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        String[] labels = {"Cylinder V", "Cylinder H", "Eliptical H"};
        Class<?>[] screens = {aMenu1.class, aMenu2.class, aMenu3.class};
        TabWidget tabs = activity.getTabWidget();
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            // Tab indicators are custom views, and the label is read from their tabsText view.
            TextView label = (TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tabsText);
            assertEquals(labels[i], label.getText().toString());
            activity.getTabHost().setCurrentTab(i);
            // Tab activities are looked up with the tab label as id.
            Activity screen = activity.getLocalActivityManager().getActivity(labels[i]);
            assertTrue(screens[i].isInstance(screen));
            // The tab's content is the hosted activity's whole window.
            assertSame(screen.getWindow().getDecorView(), activity.getTabHost().getCurrentView());
        }
    }

    @Test
    public void restoreActionBarSetsTitle() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // Blank the title first, so the check proves that restoreActionBar sets it.
        activity.getActionBar().setTitle("");
        activity.restoreActionBar();
        assertEquals("Volume Calc", activity.getActionBar().getTitle());
    }

    @Test
    public void menuImageOpensContactMenu() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();

        Intent call = chooseContact(activity, 0, "Make Phone Call");
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:+15550100000"), call.getData());

        Intent chooser = chooseContact(activity, 1, "Send Email");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("support@mail.example", email.getData().getSchemeSpecificPart());
        assertEquals("Volume Calc (App)", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // About Us starts no activity.
        assertNull(chooseContact(activity, 2, "About Us"));
    }

    /** Taps the menu image, checks the three items and picks one; returns what it started. */
    private static Intent chooseContact(Activity activity, int position, String title) {
        activity.findViewById(R.id.ActivityMy_BtnMenu).performClick();
        // Run pending main-thread work so the dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        assertEquals(3, items.getCount());
        // The dialog's list items are MenuItem objects, each checked by title before it is
        // clicked.
        MenuItem item = (MenuItem) items.getItemAtPosition(position);
        assertEquals(title, item.getTitle());
        items.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }
}
