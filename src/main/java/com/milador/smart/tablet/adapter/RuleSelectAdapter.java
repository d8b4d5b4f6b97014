/*
 * Lists the rules held in MainApp's shared rule list, minus the one being edited, as checkboxes,
 * and turns the checked set into a comma-joined name string plus a list of uids. The usual order
 * is initData to fill the rows, then setData to pre-check rules whose uid is in a given list, then
 * user toggles. Each toggle updates the Rule and calls the listener, and dayString rebuilds the
 * string and uid list from the checked rows. The Rule objects are the same instances as in
 * MainApp's list, so checked flags written here are visible there.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.bean.Rule;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景规则列表
 */
public class RuleSelectAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Rule> objects = new ArrayList<>();
    /**
     * Called after every checkbox toggle so the owner can rebuild its text, typically through
     * dayString.
     */
    private RuleSelectListener daysListener;
    /**
     * When this is 2, setData stores the uid list but does not pre-check any rows.
     */
    private int editType;


    /**
     * Holds the result of the last dayString call; toString returns it.
     */
    private StringBuffer styRule = new StringBuffer();
    /**
     * After setData this is the caller's own list, which dayString later clears and refills in
     * place with the checked uids.
     */
    public List<String> ruleString = new ArrayList<>();

    public RuleSelectAdapter(Context context, RuleSelectListener daysListener, int editType) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.daysListener = daysListener;
        this.editType = editType;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    /**
     * 初始化记录。
     */
    public void initData(Rule nowRule){
        objects.clear();
        List<Rule> ruleList = MainApp.getInstance().getRuleList();
        if (ruleList != null) {
            for (int i = 0; i < ruleList.size(); i++) {
                // The rule whose uid equals nowRule's is left out. Every other rule is unchecked
                // before it is added, which also changes the shared instance in MainApp's list.
                if (!ruleList.get(i).getUid().equals(nowRule.getUid())) {
                    ruleList.get(i).setChecked(false);
                    objects.add(ruleList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<String> ruleString) {
        this.ruleString = ruleString;
        // A null list or an editType of 2 skips both the pre-checking and the refresh, but the
        // field is still assigned above.
        if (ruleString!=null&&editType!=2){
            for (int i = 0; i < objects.size(); i++) {
                String uid = objects.get(i).getUid();

                // The first uid match checks the row and stops the inner loop. Rows with no match
                // keep their current state, which is unchecked after initData.
                for (int j = 0; j < ruleString.size(); j++) {
                    boolean checked = uid.equals(ruleString.get(j));
                    if (checked) {
                        objects.get(i).setChecked(checked);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public Rule getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_days, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag(), position);
        return convertView;
    }

    @Override
    public String toString() {
        return styRule.toString();
    }

    private void initializeViews(Rule object, ViewHolder holder, final int position) {
        // The old listener is removed before setChecked so that binding a recycled row does not
        // fire a listener that writes into the Rule at the row's previous position.
        holder.cbDay.setOnCheckedChangeListener(null);
        holder.cbDay.setChecked(object.isChecked());
        holder.cbDay.setText(object.getName());
        holder.cbDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes to the position captured at bind time, then lets the owner react.
                objects.get(position).setChecked(isChecked);
                daysListener.ruleToStrnig();
            }
        });
    }

    public interface RuleSelectListener {
        void ruleToStrnig();
    }

    public String dayString() {
        // Both outputs are reset first, so each call reflects only the current checked state.
        styRule.delete(0, styRule.length());
        if (ruleString == null) {
            ruleString = new ArrayList<>();
        } else {
            ruleString.clear();
        }

        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i).isChecked()) {
                // Each checked name gets a leading comma. For checked rules "A" and "B", the
                // buffer becomes ",A,B" and substring(1) returns "A,B"; with none checked the
                // result is "".
                styRule.append(",");
                styRule.append(objects.get(i).getName());
                ruleString.add(objects.get(i).getUid());
            }
        }

        String str = styRule.toString();

        if (ruleString.size() > 0) {
            return str.substring(1, str.length());
        }
        return str;
    }

    protected class ViewHolder {
        private AppCompatCheckBox cbDay;

        public ViewHolder(View view) {
            cbDay = (AppCompatCheckBox) view.findViewById(R.id.cb_day);
        }
    }

}
