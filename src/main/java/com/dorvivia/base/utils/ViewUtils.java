/*
 * Null-tolerant wrappers around common view, fragment and preference calls, so callers can pass
 * objects that may be null or of the wrong type without a crash. The typed lookups fetch an object
 * and return it only if it is an instance of the requested class; otherwise they log and return
 * null. The setters act only when the target is non-null or of the needed widget type, and
 * otherwise do nothing or log. The androidx fragment helpers either return a fragment already
 * registered under a tag or id, or create one by class name. initFragmentById also commits the new
 * fragment into the container with commitAllowingStateLoss. showViewStub inflates a stub, then
 * looks up the inflated view by its own id.
 */
package com.dorvivia.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.dorvivia.base.log.Logger;

public abstract class ViewUtils {
    private static final String TAG = "ViewUtils";

    /**
     * The abstract class and private constructor keep this a static-only holder.
     */
    private ViewUtils() {
    }

    public static void clearAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    /**
     * Class.isInstance is false for null, so a missing fragment and a fragment of another type
     * both return null with the same log.
     */
    public static <T extends Fragment> T findFragmentById(FragmentManager fragMgr, int id, Class<T> t) {
        if (fragMgr == null) {
            return null;
        }
        Fragment fragment = fragMgr.findFragmentById(id);
        if (t.isInstance(fragment)) {
            return (T) fragment;
        }
        Logger.e(TAG, "target is not source instance");
        return null;
    }

    /**
     * Same check as findFragmentById, but by tag and with a raw Class parameter, so the caller's T
     * is not tied to t at compile time.
     */
    public static <T extends Fragment> T findFragmentByTag(FragmentManager fragMgr, String tag, Class t) {
        if (fragMgr == null) {
            return null;
        }
        Fragment fragment = fragMgr.findFragmentByTag(tag);
        if (t.isInstance(fragment)) {
            return (T) fragment;
        }
        Logger.e(TAG, "findFragment class not match");
        return null;
    }

    /**
     * Returns the fragment under the tag, cast to T without any type check. It returns
     * defaultValue when the manager is null, destroyed or has nothing under that tag. The default
     * is only returned, never added to the manager.
     */
    public static <T extends androidx.fragment.app.Fragment> T findFragmentByTag(androidx.fragment.app.FragmentManager fm, String tag, T defaultValue) {
        if (fm == null || fm.isDestroyed()) {
            return defaultValue;
        }
        androidx.fragment.app.Fragment existFragment = fm.findFragmentByTag(tag);
        if (existFragment == null) {
            return defaultValue;
        }
        return (T) existFragment;
    }

    /**
     * When no fragment has the tag, a new one is instantiated from className but is not added or
     * committed, so the caller must attach it. A null or destroyed manager gives null.
     */
    public static <T extends androidx.fragment.app.Fragment> T findFragmentByTag(androidx.fragment.app.FragmentManager fm, String tag, String className, Context context) {
        if (fm == null || fm.isDestroyed()) {
            return null;
        }
        androidx.fragment.app.Fragment existFragment = fm.findFragmentByTag(tag);
        if (existFragment != null) {
            return (T) existFragment;
        }
        return (T) androidx.fragment.app.Fragment.instantiate(context, className);
    }

    /**
     * An absent key and a preference of another class both give null and a log.
     */
    public static <T extends Preference> T findPreference(PreferenceActivity prefActivity, String key, Class<T> t) {
        if (prefActivity == null) {
            return null;
        }
        Preference preference = prefActivity.findPreference(key);
        if (t.isInstance(preference)) {
            return (T) preference;
        }
        Logger.e(TAG, "findPreference class not match");
        return null;
    }

    /**
     * Fragment-based counterpart of the lookup above, with the same null rules.
     */
    public static <T extends Preference> T findPreference(PreferenceFragment fragment, String key, Class t) {
        if (fragment == null) {
            return null;
        }
        Preference preference = fragment.findPreference(key);
        if (t.isInstance(preference)) {
            return (T) preference;
        }
        Logger.e(TAG, "findPreference class not match");
        return null;
    }

    /**
     * Searches the dialog's window. It returns null with a log if the id is absent or the view is
     * not a t.
     */
    public static <T extends View> T findViewById(AlertDialog dialog, int id, Class t) {
        if (dialog == null) {
            return null;
        }
        View view = dialog.findViewById(id);
        if (t.isInstance(view)) {
            return (T) view;
        }
        Logger.e(TAG, "findView class not match");
        return null;
    }

    /**
     * Searches the view itself and its descendants. Unlike the dialog form, T is not bound to
     * View, so t may name an interface that a view implements.
     */
    public static <T> T findViewById(View view, int id, Class<T> t) {
        if (view == null) {
            return null;
        }
        View targetView = view.findViewById(id);
        if (t.isInstance(targetView)) {
            return (T) targetView;
        }
        Logger.e(TAG, "view is not match " + t.getName());
        return null;
    }

    /**
     * A missing window or decor view gives null. Otherwise the lookup runs from the decor view and
     * follows the rules of the View form.
     */
    public static <T> T findViewById(Window window, int id, Class<T> t) {
        if (window == null || window.getDecorView() == null) {
            return null;
        }
        return findViewById(window.getDecorView(), id, t);
    }

    /**
     * Inflates a fresh view on each call with no parent. The view is detached, and the root's
     * layout_ attributes from the layout file are not turned into layout params.
     */
    public static <T extends View> T findViewInflateById(LayoutInflater inflater, int resource, Class t) {
        if (inflater == null) {
            return null;
        }
        View view = inflater.inflate(resource, null);
        if (t.isInstance(view)) {
            return (T) view;
        }
        Logger.e(TAG, "findViewInflate class not match");
        return null;
    }

    /**
     * index counts the list's currently attached child views, not adapter positions.
     * ViewGroup.getChildAt gives null when the index is out of range, which ends in null and a
     * log.
     */
    public static <T extends View> T getChildAt(AbsListView view, int index, Class t) {
        if (view == null) {
            return null;
        }
        View child = view.getChildAt(index);
        if (t.isInstance(child)) {
            return (T) child;
        }
        Logger.e(TAG, "getChild class not match");
        return null;
    }

    /**
     * Same rules for a LinearLayout, where index is the plain child order.
     */
    public static <T extends View> T getChildAt(LinearLayout layout, int index, Class t) {
        if (layout == null) {
            return null;
        }
        View child = layout.getChildAt(index);
        if (t.isInstance(child)) {
            return (T) child;
        }
        Logger.e(TAG, "getChild class not match");
        return null;
    }

    /**
     * Same rules, applied to the pager's attached child views.
     */
    public static <T extends View> T getChildAt(ViewPager viewPager, int index, Class t) {
        if (viewPager == null) {
            return null;
        }
        View child = viewPager.getChildAt(index);
        if (t.isInstance(child)) {
            return (T) child;
        }
        Logger.e(TAG, "getChild class not match");
        return null;
    }

    /**
     * Returns the current text as a String, which may be empty. Only a null field gives null.
     */
    public static String getEditText(EditText edit) {
        if (edit != null) {
            return edit.getText().toString();
        }
        return null;
    }

    /**
     * Returns the params only if they are of type t, for example LinearLayout.LayoutParams when
     * the view sits in a LinearLayout. Otherwise it returns null and logs.
     */
    public static <T extends ViewGroup.LayoutParams> T getLayoutParams(View view, Class<T> t) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (t.isInstance(layoutParams)) {
            return (T) layoutParams;
        }
        Logger.e(TAG, "target is not source instance");
        return null;
    }

    /**
     * A null view, any view that is not a TextView, and null text all give null.
     */
    public static String getText(View view) {
        if (view instanceof TextView) {
            CharSequence txt = ((TextView) view).getText();
            if (txt != null) {
                return txt.toString();
            }
        }
        return null;
    }

    /**
     * Looks up the style by the fully qualified name in the call. getIdentifier returns 0 when the
     * style is absent, and the given context is then returned unwrapped. When the style is found,
     * a ContextThemeWrapper applies it over the given context.
     */
    public static Context getThemeContext(Context context) {
        if (context == null) {
            return null;
        }
        Context themeContext = context;
        Resources resources = context.getResources();
        if (resources != null) {
            int id = resources.getIdentifier("androidhwext:style/Theme.Emui", null, null);
            if (id != 0) {
                themeContext = new ContextThemeWrapper(context, id);
            }
        }
        return themeContext;
    }

    public static View inflateView(@NonNull Context context, int res) {
        return inflateView(context, res, (ViewGroup) null);
    }

    /**
     * Inflates with the application context, so the activity's theme does not reach the new views.
     * With a non-null group, the layout is attached to it and the group is returned, not the
     * layout root.
     */
    public static View inflateView(@NonNull Context context, int res, ViewGroup group) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            Logger.e(TAG, "inflateView error, Context is null.");
            return null;
        }
        return LayoutInflater.from(appContext).inflate(res, group);
    }

    /**
     * An existing fragment in the container wins; otherwise defaultValue is put in with replace.
     * commitAllowingStateLoss schedules the commit, so the fragment is not yet attached when
     * returned, and the change can be lost if state was already saved. A null or destroyed manager
     * returns defaultValue uncommitted.
     */
    public static <T extends androidx.fragment.app.Fragment> T initFragmentById(androidx.fragment.app.FragmentManager fm, int id, androidx.fragment.app.Fragment defaultValue) {
        if (fm == null || fm.isDestroyed()) {
            return (T) defaultValue;
        }
        androidx.fragment.app.Fragment existFragment = fm.findFragmentById(id);
        if (existFragment != null) {
            return (T) existFragment;
        }
        fm.beginTransaction().replace(id, defaultValue).commitAllowingStateLoss();
        return (T) defaultValue;
    }

    /**
     * Delegates with addAgain false, so an existing fragment in the container is reused.
     */
    public static <T extends androidx.fragment.app.Fragment> T initFragmentById(androidx.fragment.app.FragmentManager fm, int id, String className, Context context) {
        return initFragmentById(fm, id, className, false, context);
    }

    /**
     * With addAgain true, an existing fragment is removed in one transaction and a new instance is
     * put in by replace in another. isDestroyed is checked again before the second commit. If that
     * check fails, the new instance is still returned but never attached.
     */
    public static <T extends androidx.fragment.app.Fragment> T initFragmentById(androidx.fragment.app.FragmentManager fm, int id, String className, boolean addAgain, Context context) {
        androidx.fragment.app.Fragment fragment = null;
        if (fm == null || fm.isDestroyed()) {
            return null;
        }
        androidx.fragment.app.Fragment existFragment = fm.findFragmentById(id);
        if (existFragment != null && !addAgain) {
            return (T) existFragment;
        }
        if (existFragment != null) {
            fm.beginTransaction().remove(existFragment).commitAllowingStateLoss();
        }
        fragment = androidx.fragment.app.Fragment.instantiate(context, className);
        if (!fm.isDestroyed()) {
            fm.beginTransaction().replace(id, fragment).commitAllowingStateLoss();
        }
        return (T) fragment;
    }

    public static boolean isChecked(CompoundButton compondBtn) {
        if (compondBtn != null) {
            return compondBtn.isChecked();
        }
        return false;
    }

    public static boolean isEnabled(View view) {
        if (view != null) {
            return view.isEnabled();
        }
        return false;
    }

    public static boolean isPressed(View view) {
        if (view != null) {
            return view.isPressed();
        }
        return false;
    }

    /**
     * Only VISIBLE counts; invisible, gone and null all give false.
     */
    public static boolean isViewVisible(View view) {
        if (view != null) {
            return view.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    public static void requestLayout(TextView textView) {
        if (textView != null) {
            textView.requestLayout();
        }
    }

    /**
     * Measures the text with the button's paint and adds left and right padding. It only ever
     * grows the minimum width, setting it to that width plus 20 px. Text of 180 px with padding of
     * 24 on each side gives 228: against a minimum of 200, the new minimum is 248; against 240,
     * nothing changes.
     */
    public static void resetMinWidth(Button btn) {
        if (btn == null) {
            Logger.e(TAG, "btn is null");
            return;
        }
        CharSequence btnText = btn.getText();
        if (TextUtils.isEmpty(btnText)) {
            Logger.d(TAG, "text is empty");
            return;
        }
        int maxWidthDefault = (int) btn.getPaint().measureText(btnText.toString());
        int btnMinWidth = btn.getMinWidth();
        int maxWidthLimit = maxWidthDefault + btn.getPaddingLeft() + btn.getPaddingRight();
        if (maxWidthLimit > btnMinWidth) {
            btn.setMinWidth(maxWidthLimit + 20);
        }
    }

    public static void setBackground(View view, Drawable resid) {
        if (view != null) {
            view.setBackground(resid);
        }
    }

    public static void setBackgroundResource(View view, int resid) {
        if (view != null) {
            view.setBackgroundResource(resid);
        }
    }

    /**
     * Null and any view that is not a CompoundButton are ignored without a log.
     */
    public static void setChecked(View buttonView, boolean isChecked) {
        if (buttonView instanceof CompoundButton) {
            ((CompoundButton) buttonView).setChecked(isChecked);
        }
    }

    public static void setClickable(View view, boolean clickable) {
        if (view != null) {
            view.setClickable(clickable);
        }
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Parses the text with Html.fromHtml before setting it. A view that is not a TextView only
     * gets a log, which includes the raw text.
     */
    public static void setHtmlText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(Html.fromHtml(text));
            return;
        }
        Logger.e(TAG, "setText e,view is not TextView.text:" + text);
    }

    public static void setImageResource(View view, int resid) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resid);
        }
    }

    public static void setLayoutParams(View view, ViewGroup.LayoutParams params) {
        if (view != null) {
            view.setLayoutParams(params);
        }
    }

    /**
     * A null listener is logged and ignored, so it never clears a listener that is already set.
     */
    public static void setOnClickListener(View mview, View.OnClickListener listener) {
        if (mview == null) {
            Logger.e(TAG, "setOnClickListener  faile(),view is null.");
        } else if (listener != null) {
            mview.setOnClickListener(listener);
        } else {
            Logger.e(TAG, "setOnClickListener  faile(),OnClickListener is null.");
        }
    }

    public static void setPressed(View view, boolean pressed) {
        if (view != null) {
            view.setPressed(pressed);
        }
    }

    public static void setTag(View view, Object tag) {
        if (view != null) {
            view.setTag(tag);
        }
    }

    public static void setText(View view, int resid) {
        if (view instanceof TextView) {
            ((TextView) view).setText(resid);
            return;
        }
        Logger.e(TAG, "setText e,view is not TextView.text: resid");
    }

    /**
     * A call with a TextView and a String selects the more specific overload below, which does not
     * log.
     */
    public static void setText(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            return;
        }
        Logger.e(TAG, "setText e,view is not TextView.text:" + text);
    }

    public static void setText(TextView textView, String txt) {
        if (textView != null) {
            textView.setText(txt);
        }
    }

    public static void setTextColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    /**
     * The size is taken in raw pixels (COMPLEX_UNIT_PX), not in sp as with the one-argument
     * TextView.setTextSize.
     */
    public static void setTextSize(View view, float textSize) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public static void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * Changes only the direct children, not deeper descendants or the parent itself.
     */
    public static void setViewGroupChildVisibility(ViewGroup parent, int visibility) {
        if (parent != null) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                setViewVisibility(parent.getChildAt(i), visibility);
            }
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisibility(View v, boolean visable) {
        if (v != null) {
            v.setVisibility(visable ? 0 : 8);
        }
    }

    /**
     * Inflates the stub found by vStubId, then looks up vId in the activity. An inflated stub
     * removes itself from the hierarchy, so a second call logs the stub error but still returns
     * the view found by vId.
     */
    public static View showViewStub(int vStubId, int vId, Activity activity) {
        if (activity == null) {
            Logger.e(TAG, "showViewStub e,rootView is null.");
            return null;
        }
        View view = activity.findViewById(vStubId);
        if (view instanceof ViewStub) {
            ((ViewStub) view).inflate();
        } else {
            Logger.e(TAG, "showViewStub e,vStubId is not ViewStub.");
        }
        return activity.findViewById(vId);
    }

    /**
     * Same flow under rootView. A missing stub id is also logged by findViewById before the stub
     * message.
     */
    public static View showViewStub(int vStubId, int vId, View rootView) {
        if (rootView == null) {
            Logger.e(TAG, "showViewStub e,rootView is null.");
            return null;
        }
        View view = findViewById(rootView, vStubId, View.class);
        if (view instanceof ViewStub) {
            ((ViewStub) view).inflate();
        } else {
            Logger.e(TAG, "showViewStub e,vStubId is not ViewStub.");
        }
        return findViewById(rootView, vId, View.class);
    }
}
