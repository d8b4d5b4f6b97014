/*
 * Keeps a history of picked colors, shown as swatch buttons, and stores it as a JSON array string
 * under the "ColorPicker" shared-preferences key through MainApp. The displayed ints in objects
 * and the stored copy in jsonArray are kept index-aligned. initColor loads or seeds both, setColor
 * appends to both and removeColor removes from both, and each of them rewrites the preference and
 * refreshes the list. initColor must run before setColor or removeColor, because jsonArray is only
 * created there.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ColorPickerAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * ARGB color ints in display order; index i matches index i of jsonArray.
     */
    private List<Integer> objects = new ArrayList<>();
    private Context context;

    public ColorPickerAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Integer getItem(int position) {
        return objects.get(position);
    }

    public List<Integer> getObjects() {
        return objects;
    }

    public void setObjects(List<Integer> objects) {
        this.objects = objects;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Stored copy of objects; it stays null until initColor runs.
     */
    private JSONArray jsonArray;

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A row is inflated only when the list passes none in, and its holder is kept as the view
        // tag for reuse.
        if (rowView == null) {
            rowView = layoutInflater.inflate(R.layout.layout_color_picker, null);
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) rowView.getTag();
        initializeViews(getItem(position), viewHolder);
        return rowView;
    }

    private void initializeViews(int object, ViewHolder holder) {
        // The swatch is the button's background, painted from the stored ARGB int.
        holder.ivColor.setBackgroundColor(object);
    }

    protected class ViewHolder {
        private Button ivColor;

        public ViewHolder(View rowView) {
            ivColor = (Button) rowView.findViewById(R.id.iv_color);
        }
    }

    public void removeColor(int position) {
        // The same index is removed from both lists, which keeps them aligned before the new
        // string is saved.
        objects.remove(position);
        jsonArray.remove(position);
        MainApp.getInstance().setSharedPreferences("ColorPicker", jsonArray.toString());
        notifyDataSetChanged();

    }
    public void initColor(){
        try {
            // If the stored string does not parse as a JSON array, the JSONException goes to the
            // catch, which seeds five default colors and an empty array.
            jsonArray = new JSONArray(MainApp.getInstance().getSharePreferencesValue("ColorPicker"));
            for (int i = 0;i<jsonArray.length();i++){
                // Each stored element must be an Integer, because the cast accepts nothing else.
                objects.add((Integer) jsonArray.get(i));
            }
        }catch (JSONException e2){
            objects.add( Color.parseColor("#CCFF33"));
            objects.add( Color.parseColor("#33FFCC"));
            objects.add( Color.parseColor("#FF6633"));
            objects.add( Color.parseColor("#6633FF"));
            objects.add( Color.parseColor("#FF001A"));
            jsonArray =  new JSONArray();
        }

        // Writes objects back into jsonArray index by index. For a loaded array this rewrites the
        // same values; for the seeded case it fills the empty array with the five defaults.
        for (int i = 0;i<objects.size();i++){
            try {
                jsonArray.put(i,objects.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        MainApp.getInstance().setSharedPreferences("ColorPicker",jsonArray.toString() );
        notifyDataSetChanged();

    }

    public void setColor(int color){
        // The history holds at most 20 colors. At the cap, a toast asks the user to long-press the
        // history list to delete some, and nothing is added.
        if (objects.size() == 20){
            ToastUtils.showLong("请删除一些颜色（长按颜色历史列表）");
            return;
        }
        // A color already in the list returns early, so no duplicates are stored and the
        // preference is not rewritten.
        for (int i = 0;i<objects.size();i++){
            if (color == objects.get(i)){
                return;
            }
        }
        objects.add(color);
        try {
            // Putting at index length() appends, which keeps jsonArray aligned with objects.
            jsonArray.put(jsonArray.length(),color);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainApp.getInstance().setSharedPreferences("ColorPicker",jsonArray.toString() );
        notifyDataSetChanged();
    }
}
