/*
 * Keeps an Indicator tab row and a ViewPager in step. A tab selection moves the pager, and a pager
 * page change selects the tab; the tab's previous position is kept in tabPreItem so the page
 * change listener still learns the earlier page. setAdapter gives the pager its fragments and the
 * indicator its tab views.
 */
package com.milador.smart.tablet.widget.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The other version's tabs bound to a ViewPager: the adapter gives each page's tab view and
 * fragment; selecting a tab shows its page and swiping to a page selects its tab. The page change
 * listener hears the previous and the new page.
 */
public class IndicatorViewPager {

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    /** Gives the tabs' views and the pages' fragments. */
    public static abstract class IndicatorFragmentPagerAdapter {

        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            // Wraps the caller's abstract methods in a FragmentPagerAdapter; with this behaviour
            // flag, fragments get setUserVisibleHint calls as pages change.
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }

    private final Indicator indicator;
    private final ViewPager viewPager;
    private OnIndicatorPageChangeListener pageChangeListener;
    private int tabPreItem;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener((select, preSelect) -> {
            tabPreItem = preSelect;
            // Jumps straight to the page with no animation.
            viewPager.setCurrentItem(select, false);
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int pre = indicator.getCurrentItem();
                // After a tab tap the indicator already holds the new position, so the saved tab
                // position is used: tap tab 2 from tab 0, and the listener gets (0, 2).
                if (pre == position) pre = tabPreItem;
                // Does nothing when the tab is already selected, which stops the two listeners
                // calling each other endlessly.
                indicator.setCurrentItem(position);
                if (pageChangeListener != null) pageChangeListener.onIndicatorPageChange(pre, position);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        // The pager gets its adapter before the tabs, so the first tab's selection below has pages
        // to move to.
        viewPager.setAdapter(adapter.pagerAdapter);
        View[] tabs = new View[adapter.getCount()];
        // Tab views are made once, with no view to reuse and the indicator as their parent.
        for (int i = 0; i < tabs.length; i++) tabs[i] = adapter.getViewForTab(i, null, indicator);
        // setTabs selects tab 0, which through the listener above puts the pager on page 0 too.
        indicator.setTabs(tabs);
    }

    public void setOnIndicatorItemClickListener(Indicator.OnIndicatorItemClickListener listener) {
        indicator.setOnIndicatorItemClickListener(listener);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.pageChangeListener = listener;
    }
}
