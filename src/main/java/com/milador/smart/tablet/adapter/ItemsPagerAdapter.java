/*
 * Supplies the five pages of an indicator view pager: a text tab view for each page and the
 * fragment shown on it. Tab titles come from tabNames by index, and getFragmentForPage maps the
 * same index to a fragment. Each fragment is created on first request and the cached instance is
 * returned afterwards. The context given to the constructor is passed to every fragment.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.fragment.AreaFragment;
import com.milador.smart.tablet.fragment.GarrisonAreaFragment;
import com.milador.smart.tablet.fragment.ItemsListFragment;
import com.milador.smart.tablet.fragment.SceneFragment;
import com.milador.smart.tablet.fragment.VideoFragment;
import com.milador.smart.tablet.widget.view.indicator.IndicatorViewPager;

public class ItemsPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Context mContext;
    /**
     * Only stored and returned through getPosition and setPosition; nothing else in this class
     * reads it.
     */
    private int position;
    private ItemsListFragment listFragment;
    private SceneFragment sceneFragment;
    private AreaFragment areaFragment;
    private GarrisonAreaFragment garrisonAreaFragment;
    private VideoFragment videoFragment;
    private LayoutInflater inflater;
    /**
     * The order of these string resource ids must match the switch in getFragmentForPage. For
     * example, index 3 titles the tab whose page is GarrisonAreaFragment. The array's length also
     * sets getCount.
     */
    private int[] tabNames = {R.string.str_items, R.string.str_scene, R.string.str_area, R.string.str_garrison_area, R.string.str_video};

    public ItemsPagerAdapter(FragmentManager fragmentManager, Context mContext) {
        super(fragmentManager);
        this.mContext = mContext;
        // The inflater is built from the application instance, not from mContext.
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
        // A recycled tab view is reused and only its text is reset.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tab_items, container, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_tab);
        textView.setText(tabNames[position]);
        return convertView;
    }


    @Override
    public Fragment getFragmentForPage(int position) {
        Fragment fragment = null;

        // Each case keeps its fragment in a field, so asking for the same page again returns that
        // same object.
        switch (position) {
            case 0:
                if (listFragment == null) {
                    listFragment = new ItemsListFragment(mContext);
                }
                fragment = listFragment;
                break;
            case 1:
                if (sceneFragment == null) {
                    sceneFragment = new SceneFragment(mContext);
                }

                fragment = sceneFragment;
                break;
            case 2:
                if (areaFragment == null) {
                    areaFragment = new AreaFragment(mContext);
                }
                fragment = areaFragment;
                break;

            case 3:
                if (garrisonAreaFragment == null) {
                    garrisonAreaFragment = new GarrisonAreaFragment(mContext);
                }
                fragment = garrisonAreaFragment;
                break;
            case 4:
                if (videoFragment == null) {
                    videoFragment = new VideoFragment(mContext);
                }
                fragment = videoFragment;
                break;
            default:
                break;
        }
        // Positions outside 0 to 4 get a new empty Fragment on each call, never null.
        if (fragment == null) {
            return new Fragment();
        } else return fragment;
    }
}
