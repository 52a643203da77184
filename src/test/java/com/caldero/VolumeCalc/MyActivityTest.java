package com.caldero.VolumeCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Test
    public void splashStartsMyActivityAndFinishes() throws InterruptedException {
        aSplashScreen splash = Robolectric.buildActivity(aSplashScreen.class).setup().get();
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
            TextView label = (TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tabsText);
            assertEquals(labels[i], label.getText().toString());
            activity.getTabHost().setCurrentTab(i);
            Activity screen = activity.getLocalActivityManager().getActivity(labels[i]);
            assertTrue(screens[i].isInstance(screen));
            assertSame(screen.getWindow().getDecorView(), activity.getTabHost().getCurrentView());
        }
    }

    @Test
    public void restoreActionBarSetsTitle() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        activity.getActionBar().setTitle("");
        activity.restoreActionBar();
        assertEquals("Volume Calc", activity.getActionBar().getTitle());
    }
}
