/*
 * Robolectric shadows for the tab host. The three empty shadows carry no methods, so calls on
 * those classes reach the framework code, while LocalActivities replaces how the host starts and
 * finds tab activities. Each tab activity is built once per id and kept in a map, so tests can
 * switch tabs and later read the same activity and its views back through getActivity.
 */
package com.caldero.VolumeCalc;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of the tabs under Robolectric: its own fakes of TabActivity, TabHost and TabSpec
 * give way to the real code, and tab activities are started as Robolectric activities.
 */
public class TabHostShadows {

    @Implements(TabActivity.class)
    public static class Tabs extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(LocalActivityManager.class)
    public static class LocalActivities {
        /**
         * Keyed by the id each tab was started with; there is one map per LocalActivityManager.
         */
        private final Map<String, Activity> activities = new HashMap<String, Activity>();

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // Reuses the activity when the same id is started again, so returning to a tab keeps
            // its entered values.
            Activity activity = activities.get(id);
            if (activity == null) {
                @SuppressWarnings("unchecked")
                Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
                // Brings the activity to resumed before its window is handed over.
                activity = Robolectric.buildActivity(type, intent).create().start().resume().get();
                activities.put(id, activity);
            }
            // The tab host shows this window as the tab's content.
            return activity.getWindow();
        }

        @Implementation
        protected Activity getActivity(String id) {
            // Returns null for an id never started.
            return activities.get(id);
        }
    }
}
