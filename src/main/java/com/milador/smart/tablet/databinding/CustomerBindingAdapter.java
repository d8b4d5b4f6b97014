/*
 * Binding adapters for custom widgets and icons: a two-way "display" attribute on
 * CustomerEditText, avatar loading from a relative URL or a Base64 string, and a left icon on a
 * TextView. The display setter does nothing and its inverse getter always returns false. Whenever
 * the edit text reports a change through displayAttrChanged, the two-way binding therefore writes
 * false back.
 */
package com.milador.smart.tablet.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;

import com.bumptech.glide.Glide;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.secure.encrypt.encoder.Base64Coder;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.CustomerEditText;
import com.library.utils.DensityUtil;

/**
 * Desc:自定义控件绑定
 */
public class CustomerBindingAdapter {
    @BindingAdapter("display")
    public static void setOnTextChanged(CustomerEditText editText, boolean onActiveChanged) {

    }

    @InverseBindingAdapter(attribute = "display", event = "displayAttrChanged")
    public static boolean onTextChanged(CustomerEditText editText) {
        return false;
    }

    @BindingAdapter(value = {"displayAttrChanged"})
    public static void setChangeListener(CustomerEditText editText, CustomerEditText.OnChangeValueListener listener) {
        // The generated binding supplies this listener for displayAttrChanged. Every change of the
        // edit text is forwarded to it.
        editText.setChangeValueListener(() -> listener.changed());
    }

    @BindingAdapter(value = {"loadUrlIcon"})
    public static void loadUrlIcon(ImageView imageView, String url) {
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.icon_neighbor_photo);
            return;
        }
        // A leading slash is added when missing, so "img/a.png" becomes "/img/a.png" before it is
        // appended to the host prefix.
        if (!url.substring(0, 1).equals("/")) {
            url = "/" + url;
        }
        final String headUrl = "https://cloud.example" + url;
        Glide.with(imageView.getContext()).load(headUrl)
                .centerInside()
                .error(R.mipmap.icon_neighbor_photo)
                .into(imageView);
    }

    @BindingAdapter(value = {"loadUserIcon"})
    public static void loadUserIcon(ImageView imageView, String url) {
        // The literal string "false" counts as no photo. Any other string is decoded by
        // Base64Coder.decode and the resulting data loaded, with the default photo shown if
        // loading fails.
        if (url == null || "false".equals(url)) {
            imageView.setImageResource(R.mipmap.icon_neighbor_photo);
            return;
        }

        Glide.with(imageView.getContext()).load(Base64Coder.decode(url))
                .centerInside()
                .error(R.mipmap.icon_neighbor_photo)
                .into(imageView);
    }

    @BindingAdapter(value = {"moreIcon"})
    public static void loadMoreIcon(TextView imageView, @DrawableRes int drawable) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to 20
        // by 23 dp converted to pixels. The icon sits on the left with 10 dp of spacing.
        Drawable itemImg = imageView.getResources().getDrawable(drawable);
        itemImg.setBounds(0, 0, DensityUtil.dp2px(20), DensityUtil.dp2px(23));
        imageView.setCompoundDrawables(itemImg, null, null, null);
        imageView.setCompoundDrawablePadding(DensityUtil.dp2px(10));
    }

}
