// Stand-in for the AppCompat library (de.amberhome.objects.appcompat, B4A) ACActionBar: the activity's support
// action bar (the layout's toolbar); ShowUpIndicator shows the up arrow.
package de.amberhome.objects.appcompat;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;

public class ACActionBar {
    private BA ba;
    private boolean showUp;

    public void Initialize(BA ba) { this.ba = ba; }

    private ActionBar bar() {
        Activity a = ba == null ? null : ba.findActivity();
        return a instanceof AppCompatActivity ? ((AppCompatActivity) a).getSupportActionBar() : null;
    }

    /** Shows or hides the up arrow; applied as soon as the activity has a support action bar. */
    public void setShowUpIndicator(final boolean show) {
        showUp = show;
        ActionBar b = bar();
        if (b != null) b.setDisplayHomeAsUpEnabled(show);
        else BA.handler.post(new Runnable() {
            public void run() { ActionBar b = bar(); if (b != null) b.setDisplayHomeAsUpEnabled(showUp); }
        });
    }
}
