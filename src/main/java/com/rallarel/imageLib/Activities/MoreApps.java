/*
 * Shows the package names from the more_apps array resource as a plain list and, when a row is
 * tapped, opens the store page of the package at that row through AppLinks.
 */
package com.rallarel.imageLib.Activities;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rallarel.Ramadan_Photo_Frames.R;
import com.rallarel.utils.AppLinks;

/**
 * Lists the other apps by package; a tap opens that app's store page.
 */
public class MoreApps extends ListActivity {

    /**
     * Kept from onCreate so that a tapped position maps back to its package, since the rows share
     * their indices with this array.
     */
    private String[] packageNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageNames = getResources().getStringArray(R.array.more_apps);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, packageNames));
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        try {
            AppLinks.openPlayStore(this, packageNames[position]);
        } catch (Exception e) {
        }
    }
}
