/*
 * Builds the app's main screen: a tab host with three tabs, a banner ad, and a menu image that
 * opens a context menu with contact actions. onCreate sets the layout, registers the image for the
 * context menu, requests the ad, then sets up the tab host before any tab is added. Each tab's
 * content is an Intent that starts the given activity class inside the tab, and its label is a
 * view inflated by createTabView. Context-menu choices turn into phone or email Intents in
 * onContextItemSelected.
 */
package com.caldero.VolumeCalc;

import android.app.ActionBar;
import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MyActivity extends  TabActivity {
    ImageView menuImg ;
    /**
     * Set to this in onCreate so the anonymous click listener can reach the activity; null before
     * that.
     */
    Activity activity = null;

    /**
     * Assigned in onCreate, and setupTab reads it, so tabs can only be added after the assignment.
     */
    TabHost tabHost;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my);
        activity = this;

        menuImg = (ImageView) findViewById(R.id.ActivityMy_BtnMenu);
        // Without this registration, openContextMenu on the image would not call
        // onCreateContextMenu.
        this.registerForContextMenu(menuImg);


        // A plain tap opens the same menu a long press would show.
        menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openContextMenu(menuImg);
            }
        });

        // Look up the AdView as a resource and load a request.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        tabHost = getTabHost();

        // Prepares the tab widget and content frame before the three addTab calls below.
        tabHost.setup();
        // Tabs appear in call order, and the first tab added becomes the current one.
        setupTab(new TextView(this), "Cylinder V", aMenu1.class );
        setupTab(new TextView(this), "Cylinder H", aMenu2.class );
        setupTab(new TextView(this), "Eliptical H", aMenu3.class );

    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Titles are the same literals that onContextItemSelected compares.
        menu.add("Make Phone Call");
        menu.add("Send Email");
        menu.add("About Us");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Each matched title starts its action and falls through to return true; an unknown title
        // returns false so default handling can run.
        if ( "Make Phone Call".equals(item.getTitle()))
        {
            // ACTION_CALL places the call with no dialer confirmation, and Android requires the
            // CALL_PHONE permission for it.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+15550100000"));
            startActivity(intent);
        }
        else if ( "Send Email".equals(item.getTitle()) )
        {
            // SENDTO with a mailto URI targets apps that handle email addresses; the subject is
            // prefilled.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Volume Calc (App)");

            // The chooser asks the user to pick an app instead of using a saved default.
            startActivity(Intent.createChooser(emailIntent, "Message here"));

        }
        else if ( "About Us".equals(item.getTitle()))
        {

        }
        else
        {
            return false;
        }

        return true;
    }


    /**
     * The tag is both the tab's id in the TabHost and the text shown on its indicator.
     */
    private void setupTab(final View view, final String tag, Class activityClass ) {
        View tabview = createTabView(tabHost.getContext(), tag);
        TabHost.TabSpec spec = tabHost.newTabSpec(tag).setIndicator(tabview)
                .setContent(new Intent(this,activityClass));
        tabHost.addTab(spec);
    }

    /**
     * Inflating with a null parent means layout params on the XML root are not applied; the text
     * goes into the tabsText view.
     */
    private static View createTabView(final Context context, final String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
        TextView tv = (TextView) view.findViewById(R.id.tabsText);
        tv.setText(text);
        return view;
    }


    public void hideActionBar(){
        ActionBar actionBar = this.getActionBar();
    }

    /**
     * Puts the bar back in standard navigation with a fixed title; getActionBar returns null when
     * the theme has no action bar.
     */
    public void restoreActionBar() {
        ActionBar actionBar = this.getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle("Volume Calc");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my, menu);

        // Returning the super result keeps the default decision on whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection goes to the default implementation.
        return super.onOptionsItemSelected(item);
    }

}
