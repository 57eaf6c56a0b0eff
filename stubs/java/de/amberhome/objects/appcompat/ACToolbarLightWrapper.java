// Stand-in for the AppCompat library (de.amberhome.objects.appcompat, B4A) ACToolbarLightWrapper: an
// androidx.appcompat.widget.Toolbar with title and subtitle; InitMenuListener makes a tap on the navigation
// (up) icon raise NavigationItemClick. The loader makes it the activity's support action bar, so the
// activity's menu items show in its overflow menu.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
    /** A toolbar that tints the icons set on it (the up arrow, the overflow dots) with its title colour. */
    static class B4AToolbar extends Toolbar {
        int iconColor = 0;
        B4AToolbar(Context c) { super(c); }
        Drawable tint(Drawable d) {
            if (d != null && iconColor != 0) { d = d.mutate(); d.setTint(iconColor); }
            return d;
        }
        @Override
        public void setNavigationIcon(Drawable icon) { super.setNavigationIcon(tint(icon)); }
        @Override
        public void setOverflowIcon(Drawable icon) { super.setOverflowIcon(tint(icon)); }
    }

    @Override
    protected View createView(Context context) { return new B4AToolbar(context); }

    /** Makes this toolbar the activity's support action bar, if the activity has none yet. */
    public void makeSupportActionBar() {
        if (ba != null && ba.activity instanceof AppCompatActivity) {
            AppCompatActivity a = (AppCompatActivity) ba.activity;
            if (a.getSupportActionBar() == null) a.setSupportActionBar(getObject());
        }
    }

    /** The navigation (up) icon raises <event>_NavigationItemClick; this listener replaces AppCompat's. */
    public void InitMenuListener() {
        getObject().setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { raise("_navigationitemclick"); }
        });
    }

    public void setTitle(CharSequence title) { getObject().setTitle(title); }
    public void setSubTitle(CharSequence subtitle) { getObject().setSubtitle(subtitle); }
    public void setTitleTextColor(int color) { getObject().setTitleTextColor(color); }
    public void setSubTitleTextColor(int color) { getObject().setSubtitleTextColor(color); }

    /** Background colour; title, subtitle and icons become white on a dark colour and black on a light one. */
    @Override
    public void setColor(int color) {
        super.setColor(color);
        double lum = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        int fg = lum < 0.6 ? Color.WHITE : Color.BLACK;
        B4AToolbar t = (B4AToolbar) getObject();
        t.iconColor = fg;
        t.setTitleTextColor(fg);
        t.setSubtitleTextColor(fg);
        if (t.getNavigationIcon() != null) t.setNavigationIcon(t.getNavigationIcon());
        Drawable o = t.getOverflowIcon();
        if (o == null) o = androidx.appcompat.content.res.AppCompatResources.getDrawable(t.getContext(),
                androidx.appcompat.R.drawable.abc_ic_menu_overflow_material);
        if (o != null) t.setOverflowIcon(o);
    }
}
