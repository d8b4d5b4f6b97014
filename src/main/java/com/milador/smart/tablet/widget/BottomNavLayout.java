/*
 * Bottom tab bar that inflates its tab layout into itself and treats each child of the inflated
 * root as one tab. A click on child i reports index i to the registered listener, and
 * setSelectedView gives the chosen TextView child its selected top icon and every other TextView
 * child its unselected one. The last position passed is kept and applied again each time the view
 * is attached to a window. The listener is read at click time, so setItemListener may be called
 * before or after inflation.
 */
package com.milador.smart.tablet.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.widget.listener.ItemTabListener;

/**
 * 底部菜单
 */
public class BottomNavLayout extends LinearLayout {
    private final String TAG = "BottomNavLayout";
    private ViewGroup container;
    private View rootView;
    private Context mContext;
    private ItemTabListener mItemListener;
    /**
     * Starts at 0, so the first tab shows as selected on the first attach unless setSelectedView
     * was called earlier.
     */
    private int mintCurrent;
    /**
     * Both icon arrays hold five entries and are indexed by child position, so index i here pairs
     * with index i in mIconSelectIds.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.icon_home_tab_smart_unselect,
            R.mipmap.icon_home_tab_dev_unselect,
            R.mipmap.icon_home_tab_video,
            R.mipmap.icon_home_tab_find_unselect,
            R.mipmap.icon_home_tab_mine_unselect
    };
    private int[] mIconSelectIds = {
            R.mipmap.icon_home_tab_smart,
            R.mipmap.icon_home_tab_dev,
            R.mipmap.icon_home_tab_video,
            R.mipmap.icon_home_tab_find,
            R.mipmap.icon_home_tab_mine
    };

    public BottomNavLayout(Context context) {
        this(context, null);
    }

    public BottomNavLayout(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void addListener(){
        if(null!=container){
            int childCount = container.getChildCount();
            for(int i=0; i<childCount; ++i){
                // Copies the loop index into a final local because the click lambda must capture a
                // fixed value per child.
                final int index =i;
                container.getChildAt(i).setOnClickListener((v)->{
                    if(null!=mItemListener){
                        mItemListener.onItemOnclick(v,index);
                    }
                });
            }
        }
    }

    private void initView(Context context){
        if(null == context){
            Logcat.e(TAG,"context is null");
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true puts the tab layout inside this LinearLayout.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_bottom_nav,this,true);
        if(null != viewDataBinding) rootView = viewDataBinding.getRoot();
        // Only a ViewGroup root can serve as the tab container; otherwise container stays null and
        // every later method returns early.
        if(null != rootView && rootView instanceof ViewGroup){
            container = (ViewGroup) rootView;
        }

        // Runs after container is set; if it is still null, no click listeners are attached.
        addListener();
    }

    @Override
    protected void onAttachedToWindow(){
        Logcat.d(TAG,"onAttachedToWindow");
        super.onAttachedToWindow();
        // Reapplies the stored position so the icons are right again after a detach and reattach.
        setSelectedView(mintCurrent);
    }

    @Override
    protected void onDetachedFromWindow(){
        Logcat.d(TAG,"onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate(){
        Logcat.d(TAG,"onFinishInflate");
        super.onFinishInflate();
    }

    public void setItemListener(ItemTabListener listener){
        mItemListener = listener;
    }

    public void setSelectedView(int position){
        if(null == container){
            Logcat.e(TAG,"container is null");
            return;
        }
        int childCount = container.getChildCount();
        if(0 == childCount){
            Logcat.e(TAG,"child count is 0");
            return;
        }

        // Only negative positions are rejected. A position past the last child matches no child,
        // so every tab gets its unselected icon and the value is still stored: with 5 children,
        // position 7 leaves all five unselected and mintCurrent at 7.
        if(position < 0){
            Logcat.e(TAG,"position is illegal");
            return;
        }

        for(int i=0; i<childCount; ++i){
            View childView = container.getChildAt(i);
            if(null == childView){
                Logcat.e(TAG,"child view is null");
                continue;
            }
            if(i == position){
                if(childView instanceof TextView) {
                    TextView textView = (TextView) childView;
                    Drawable drawableTop = ContextCompat.getDrawable(mContext, mIconSelectIds[position]);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first or the icon would have empty bounds.
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    textView.setCompoundDrawables(null, drawableTop, null, null);
                    // Skips the unselected branch below so the selected icon is not overwritten.
                    continue;
                }

            }
            if(childView instanceof TextView) {
                TextView textView = (TextView) childView;
                Drawable drawableTop = ContextCompat.getDrawable(mContext, mIconUnselectIds[i]);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                textView.setCompoundDrawables(null, drawableTop, null, null);
            }
        }
        mintCurrent = position;
    }
}
