// Stand-in for the AppCompat library (de.amberhome.objects.appcompat, B4A) ACSpinnerWrapper: an
// androidx.appcompat.widget.AppCompatSpinner over a list of strings; ItemClick(Position, Value) only on a
// user's choice.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import anywheresoftware.b4a.objects.SpinnerWrapper;

public class ACSpinnerWrapper extends SpinnerWrapper {
    @Override
    protected View createView(Context context) { return new AppCompatSpinner(context, Spinner.MODE_DROPDOWN); }
}
