// Stand-in for the B4A Core library's SpinnerWrapper: an android.widget.Spinner over a list of strings;
// raises ItemClick(Position, Value) only when the user picks an item, never for code that selects or adds.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    /** The selection the code knows of; a different one reported by the spinner is the user's choice. */
    private int known = -1;
    private float textSize = 0;
    private int textColor = 0;
    private boolean hasTextColor;

    @Override
    protected View createView(Context context) { return new Spinner(context, Spinner.MODE_DROPDOWN); }

    protected ArrayAdapter<String> adapter() {
        @SuppressWarnings("unchecked") ArrayAdapter<String> a = (ArrayAdapter<String>) getObject().getAdapter();
        return a;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        Spinner s = getObject();
        ArrayAdapter<String> a = new ArrayAdapter<String>(s.getContext(), android.R.layout.simple_spinner_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) { return style(super.getView(position, convertView, parent)); }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) { return style(super.getDropDownView(position, convertView, parent)); }
        };
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(a);
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == known || position < 0) return;
                known = position;
                raise("_itemclick", position, adapter().getItem(position));
            }
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    private View style(View v) {
        if (v instanceof TextView) {
            if (textSize > 0) ((TextView) v).setTextSize(textSize);
            if (hasTextColor) ((TextView) v).setTextColor(textColor);
        }
        return v;
    }

    public void Clear() { adapter().clear(); known = -1; }
    public void Add(CharSequence item) {
        adapter().add(String.valueOf(item));
        if (known < 0) { known = 0; getObject().setSelection(0); }
    }
    public void AddAll(anywheresoftware.b4a.objects.collections.List list) {
        for (int i = 0; i < list.getSize(); i++) Add(String.valueOf(list.Get(i)));
    }
    public String GetItem(int index) { return adapter().getItem(index); }
    public int getSize() { return adapter().getCount(); }
    public int getSelectedIndex() { return known; }
    /** Selects an item from code (no ItemClick); an index outside the list is ignored. */
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= getSize()) return;
        known = index;
        getObject().setSelection(index);
    }
    /** A plain colour replaces the background with its drop-down arrow; drop the padding kept for that arrow
     *  (48 dp on the right) so a narrow spinner still has room to show its item. */
    @Override
    public void setColor(int color) {
        super.setColor(color);
        getObject().setPadding(0, 0, 0, 0);
    }
    public void setPrompt(CharSequence prompt) { getObject().setPrompt(prompt); }
    public void setTextSize(float size) { textSize = size; adapter().notifyDataSetChanged(); }
    public void setTextColor(int color) { textColor = color; hasTextColor = true; adapter().notifyDataSetChanged(); }
}
