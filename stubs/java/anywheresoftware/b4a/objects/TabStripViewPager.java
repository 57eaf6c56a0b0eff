// Stand-in for the B4A TabStrip library's TabStripViewPager (designer type "TabStrip"): a row of tab titles above
// an androidx.viewpager.widget.ViewPager; LoadLayout(layout, title) adds a page holding that layout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import anywheresoftware.b4a.BALayout;

public class TabStripViewPager extends ViewWrapper<LinearLayout> {
    private static final int TAB_HEIGHT_DIP = 48;
    private final ArrayList<View> pages = new ArrayList<View>();
    private final ArrayList<TextView> tabs = new ArrayList<TextView>();
    private LinearLayout tabRow;
    private ViewPager pager;

    private final PagerAdapter adapter = new PagerAdapter() {
        public int getCount() { return pages.size(); }
        public boolean isViewFromObject(View view, Object object) { return view == object; }
        public Object instantiateItem(ViewGroup container, int position) {
            View p = pages.get(position);
            if (p.getParent() == null) container.addView(p);
            return p;
        }
        public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        public CharSequence getPageTitle(int position) { return tabs.get(position).getText(); }
    };

    @Override
    protected View createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight(context)));
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        // A page change only restyles the tabs here; the library's TabStrip also raises
        // PageSelected(Position), which this stub never raises.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { highlight(); }
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private static int tabHeight(Context c) {
        return Math.round(TAB_HEIGHT_DIP * c.getResources().getDisplayMetrics().density);
    }

    /** Adds a page titled title and loads layoutFile into it with the size the pages will have. */
    public void LoadLayout(String layoutFile, CharSequence title) {
        Context c = getObject().getContext();
        BALayout page = new BALayout(c);
        int w = getWidth(), h = getHeight() - tabHeight(c);
        page.setLayoutParams(new ViewPager.LayoutParams());
        final int index = pages.size();
        TextView tab = new TextView(c);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(Color.BLACK);
        tab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { pager.setCurrentItem(index, false); }
        });
        tabRow.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
        pages.add(page);
        adapter.notifyDataSetChanged();
        highlight();
        LayoutLoader.load(ba, page, layoutFile, Math.max(w, 0), Math.max(h, 0));
    }

    /**
     * The current tab is marked only by bold text and full opacity; the library's TabStrip draws
     * an indicator line under it instead.
     */
    private void highlight() {
        int cur = pager.getCurrentItem();
        for (int i = 0; i < tabs.size(); i++) {
            TextView t = tabs.get(i);
            t.setTypeface(null, i == cur ? Typeface.BOLD : Typeface.NORMAL);
            t.setAlpha(i == cur ? 1f : 0.6f);
        }
    }

}
