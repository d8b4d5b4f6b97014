/*
 * Stand-in for MagicIndicator (not served): a tab title that is a TextView in its normal colour,
 * switching to its selected colour while its page is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    private int mNormalColor;
    private int mSelectedColor;
    private boolean mTabSelected;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // The colour is applied at once here, whereas the library's SimplePagerTitleView only
        // stores it until the next select or deselect.
        if (!mTabSelected) setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        if (mTabSelected) setTextColor(selectedColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mTabSelected = true;
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mTabSelected = false;
        setTextColor(mNormalColor);
    }
}
