/*
 * Supplies the four tabs of the main pager. Each tab view shows a name and an icon taken by index
 * from two parallel resource arrays. Each page is one of four fragments, built on first request
 * and reused after that. getFragmentForPage also records the requested index in position, which
 * setPosition can overwrite and getPosition reads back.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.fragment.ItemsFragment;
import com.milador.smart.tablet.fragment.MainFragment;
import com.milador.smart.tablet.fragment.MsgFragment;
import com.milador.smart.tablet.fragment.MyFragment;
import com.milador.smart.tablet.widget.view.indicator.IndicatorViewPager;

public class MainPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Context mContext;
    private LayoutInflater inflater;

    private MainFragment mainFragment;
    private ItemsFragment itemsFragment;
    private MsgFragment msgFragment;
    private MyFragment myFragment;

    /**
     * tabNames and tabIcons are matched by index, and tabNames' length sets getCount, so both
     * arrays must keep the same length and stay in step with the cases in getFragmentForPage.
     */
    private int[] tabNames = {R.string.str_main, R.string.str_items, R.string.str_massage, R.string.str_my};
    private int[] tabIcons = {R.drawable.maintab_1_selector, R.drawable.maintab_2_selector, R.drawable.maintab_3_selector, R.drawable.maintab_4_selector};

    private int position;

    public MainPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        mContext = context;
        // Inflates from the application object rather than mContext, so styled attributes in
        // tab_main resolve against the application's theme.
        inflater = LayoutInflater.from(MainApp.getInstance());
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused as it is; only its text and icon are set again for the new
        // position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tab_main, container, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_tab);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_tab);
        textView.setText(tabNames[position]);
        imageView.setImageResource(tabIcons[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Records the last index requested here, which getPosition then reports unless setPosition
        // changes it.
        this.position = position;
        switch (position) {
            case 0:
                // Each fragment is created once and cached, so later requests for the same page
                // return the same instance built with the stored context.
                if (mainFragment == null) {
                    mainFragment = new MainFragment(mContext);
                }
                return mainFragment;
            case 1:
                if (itemsFragment == null) {
                    itemsFragment = new ItemsFragment(mContext);
                }
                return itemsFragment;
            case 2:
                if (msgFragment == null) {
                    msgFragment = new MsgFragment(mContext);
                }
                return msgFragment;
            case 3:
                if (myFragment == null) {
                    myFragment = new MyFragment(mContext);
                }
                return myFragment;
            default:
                // Any index outside 0 to 3 gets a new, empty Fragment on each call.
                return new Fragment();
        }
    }
}
