/*
 * Shows the app's rule list from MainApp as two lists. Rules that have triggers or conditions go
 * in one list, rules with neither go in the other, and rules without actions are left out.
 * Pull-to-refresh asks FanmiService to reload the rules. A broadcast receiver, registered only
 * while the fragment is started, rebuilds both lists when rules are initialised or when a
 * RuleStatusInfoEvent changes a rule's status. Taps open RuleActivity to edit or create a rule,
 * and per-row delete, run and enable actions go through SceneController, whose update callback
 * removes a deleted rule and redraws.
 */
package com.milador.smart.tablet.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.activty.RuleActivity;
import com.milador.smart.tablet.adapter.SceneListAdatper;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Payload;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.bean.SseBean;
import com.milador.smart.tablet.bean.Status;
import com.milador.smart.tablet.controller.SceneController;
import com.milador.smart.tablet.service.FanmiService;
import com.milador.smart.tablet.widget.NoScrollListView;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.fragment.LazyFragment;
import com.milador.smart.tablet.widget.pull.PullRefreshLayout;
import com.milador.smart.tablet.widget.swiview.SwitchMultiButton;

import java.util.LinkedList;
import java.util.List;

/**
 * 智能情景
 */

public class SceneFragment extends LazyFragment implements LogicUtils<Void>, SceneController.UpdateviewListener, SceneListAdatper.SceneListLisenner {

    private PullRefreshLayout swipeRefreshLayout;
    private FloatingActionButton fabAdd;
    private SwitchMultiButton tsRemoteControl;
    private TextView tvZd, tvSd;
    private NoScrollListView lvzdRules, lvsdRules;

    /**
     * Created anew in each onFragmentStartLazy and unregistered in onFragmentStopLazy, so start
     * and stop must stay paired.
     */
    private RulesBroadcastReceiver broadcastReceiver;
    private NestedScrollView scrollView;
    /**
     * Holds the last event read by the receiver; only that receiver reads it.
     */
    private SseBean sseBean;
    private SceneController sceneController;
    private SceneListAdatper listzdAdatper,listsdAdatper;
    private Context context;
    /**
     * ruleList is re-read from MainApp on every rebuild, while ruleZdList and ruleSdList are
     * created once and cleared on later rebuilds.
     */
    private List<Rule> ruleList, ruleZdList, ruleSdList; //规则的数组
    /**
     * Sent as the "type" extra to RuleActivity: 1 from the add button with no rule attached, 2
     * from a row tap together with the tapped rule under "ThisRule".
     */
    public static final int INT_NEW_RULE = 1;
    public static final int INT_UPDATE_RULE = 2;

    public SceneFragment(Context context) {
        this.context = context;
    }

    public SceneFragment() {
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initial creates the adapters and list views that setRuleData later fills, so it must run
        // before any rebuild.
        setContentView(R.layout.scene_fragment);
        initial();
        initData();
    }

    @Override
    public void initial() {
        tsRemoteControl = (SwitchMultiButton) findViewById(R.id.ts_remote_control);
        swipeRefreshLayout = (PullRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        fabAdd = (FloatingActionButton) findViewById(R.id.fab_add);
        tvZd = (TextView) findViewById(R.id.tv_zd);
        tvSd = (TextView) findViewById(R.id.tv_sd);
        lvzdRules = (NoScrollListView) findViewById(R.id.lv_zd_rules);
        lvsdRules = (NoScrollListView) findViewById(R.id.lv_sd_rules);

        scrollView = (NestedScrollView) findViewById(R.id.scrollView);

        //设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //重新请求数据
                FanmiService.getRuleList();
            }
        });

        listzdAdatper = new SceneListAdatper(getActivity());
        listsdAdatper = new SceneListAdatper(getActivity());

        lvzdRules.setAdapter(listzdAdatper);
        lvsdRules.setAdapter(listsdAdatper);
        listzdAdatper.setSceneListLisenner(this);
        listsdAdatper.setSceneListLisenner(this);
        // position indexes this list's own adapter, so each list reads its rule from its own
        // adapter. Putting a Rule into an Intent extra compiles only because Rule is Serializable
        // or Parcelable.
        lvzdRules.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), RuleActivity.class);
                intent.putExtra("type", INT_UPDATE_RULE);
                intent.putExtra("ThisRule", listzdAdatper.getItem(position));
                ActivityUtils.startActivity(intent, 0, 0);

            }
        });

        lvsdRules.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), RuleActivity.class);
                intent.putExtra("type", INT_UPDATE_RULE);
                intent.putExtra("ThisRule", listsdAdatper.getItem(position));
                ActivityUtils.startActivity(intent, 0, 0);

            }
        });
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RuleActivity.class);
                intent.putExtra("type", INT_NEW_RULE);
                ActivityUtils.startActivity(intent, 0, 0);
            }
        });

        //只有滑动到界面顶部时才启用下拉刷新布局，否则会冲突
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });

    }

    @Override
    public void initData() {

        // Reuses the shared controller if one exists, else builds one for this activity; either
        // way this fragment is set as its listener.
        sceneController = SceneController.getInstance();
        if (null == sceneController) {
            sceneController = new SceneController(getActivity());
        }
        sceneController.setmListener(this);

    }

    @Override
    protected void onFragmentStartLazy() {

        // Both actions share one receiver, which tells them apart by action string.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.milador.smart.tablet.rules");
        filter.addAction("com.milador.smart.tablet.init.rules");
        broadcastReceiver = new RulesBroadcastReceiver();
        getActivity().registerReceiver(broadcastReceiver, filter);

        // Fills the lists at once from the current MainApp data so they are correct before any
        // broadcast arrives.
        setRuleData();
        super.onFragmentStartLazy();
    }

    @Override
    protected void onFragmentStopLazy() {
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onFragmentStopLazy();
    }

    @Override
    public void update(int action, int type, Object obj) {
        // Runs for every callback, whatever the action or type, so a refresh spinner never stays
        // on.
        swipeRefreshLayout.setRefreshing(false);
        // Only action 0 is handled; type 14 carries the deleted rule's uid as obj.
        if (action == 0) {
            switch (type) {
                case 14://删除规则
                    String uid = (String) obj;
                    List<Rule> ruleList = MainApp.getInstance().getRuleList();
                    if (ruleList != null) {
                        for (int i = 0; i < ruleList.size(); i++) {
                            Rule rule = ruleList.get(i);
                            // null2Length0 turns a null uid into a non-null string so equals
                            // cannot throw. Only the first match is removed, and the break is
                            // needed because removal shifts later indices.
                            if (StringUtils.null2Length0(uid).equals(rule.getUid())) {
                                MainApp.getInstance().getRuleList().remove(i);
                                setRuleData();
                                break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void doList(int status, int type, final Rule rule) {

        switch (type) {
            // The id of the tapped row control picks the action. Delete asks for confirmation
            // first, and the rule leaves the list only when the controller reports type 14 back
            // through update.
            case R.id.tv_del:
                SelectDialog.show(getActivity(), "警告", "是否要删除当前场景？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sceneController.delRule(rule.getUid());
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_run:
                sceneController.runningRule(rule.getUid());
                break;
            case R.id.tv_use:
                // A missing Status counts as no status. DISABLED sends "true" to enable, IDLE
                // sends "false" to disable, and any other status, such as null, does nothing.
                String ruleStatus = rule.getStatus() == null ? null : rule.getStatus().getStatus();
                if ("DISABLED".equals(ruleStatus)) {
                    sceneController.enableRule(rule.getUid(), "true");
                } else if ("IDLE".equals(ruleStatus)) {
                    sceneController.enableRule(rule.getUid(), "false");
                }
                break;
        }
    }

    //规则列表 广播接收器
    class RulesBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            swipeRefreshLayout.setRefreshing(false);
            // getAction is called without a null check; the filter only lets the two registered
            // actions through.
            if (intent.getAction().equals("com.milador.smart.tablet.rules")) {
                ruleList = MainApp.getInstance().getRuleList();
                if (ruleList == null) {
                    return;
                }
                // The event is read from the extra keyed "RuleStatusInfoEvent"; a null payload
                // ends handling without a rebuild.
                sseBean = (SseBean) intent.getSerializableExtra("RuleStatusInfoEvent");
                Payload payload = sseBean.getPayload();
                if (payload == null) {
                    return;
                }

                // Every rule whose uid equals the event's child name is updated (the loop has no
                // break). A Status is created when the rule has none, then attached back to the
                // rule.
                if (sseBean.getType().equals("RuleStatusInfoEvent")) {
                    for (int i = 0; i < ruleList.size(); i++) {
                        String uid = ruleList.get(i).getUid();
                        if (sseBean.getChildName().equals(uid)) {
                            Status status = ruleList.get(i).getStatus();
                            if (status == null) {
                                status = new Status();
                            }
                            status.setStatus(payload.getStatus());
                            status.setStatusDetail(payload.getStatusDetail());
                            ruleList.get(i).setStatus(status);
                        }
                    }

                    // Rebuilds even when no uid matched, which also stops nothing else since the
                    // spinner was already cleared.
                    setRuleData();
                }

            } else if (intent.getAction().equals("com.milador.smart.tablet.init.rules")) {
                setRuleData();
            }
        }
    }

    /**
     * 填充规则数据
     */
    private void setRuleData() {
        // With no rule list yet, both lists keep whatever they showed before.
        ruleList = MainApp.getInstance().getRuleList();
        if (ruleList == null) {
            return;
        }

        if (ruleZdList == null) {
            ruleZdList = new LinkedList<Rule>();
        } else {
            ruleZdList.clear();
        }

        if (ruleSdList == null) {
            ruleSdList = new LinkedList<Rule>();
        } else {
            ruleSdList.clear();
        }

        for (int i = 0; i < ruleList.size(); i++) {
            Rule rule = ruleList.get(i);

            // Rules with a null or empty action list appear in neither list.
            if (rule.getActions() == null || rule.getActions().size() == 0) {//根据是否有动作来是否显示规则
                continue;
            }

            // Triggers and conditions are read without null checks, so every shown rule must carry
            // both lists. Example: one action, zero triggers and zero conditions goes to
            // ruleSdList; one action and one trigger goes to ruleZdList.
            boolean hasTriggers = rule.getTriggers().size() != 0;
            boolean hasConditions = rule.getConditions().size() != 0;
            if (!hasTriggers && !hasConditions) {
                ruleSdList.add(rule);
            } else {
                ruleZdList.add(rule);
            }

        }
        listzdAdatper.setData(ruleZdList);
        listsdAdatper.setData(ruleSdList);

        // Each header is shown or hidden together with its list, so an empty group disappears
        // entirely.
        if (ruleZdList.size() != 0) {
            lvzdRules.setVisibility(View.VISIBLE);
            tvZd.setVisibility(View.VISIBLE);
        } else {
            lvzdRules.setVisibility(View.GONE);
            tvZd.setVisibility(View.GONE);
        }
        if (ruleSdList.size() != 0) {
            lvsdRules.setVisibility(View.VISIBLE);
            tvSd.setVisibility(View.VISIBLE);
        } else {
            lvsdRules.setVisibility(View.GONE);
            tvSd.setVisibility(View.GONE);
        }
    }

    /**
     * Fixed answers for the LogicUtils contract: nothing to save and no data check.
     */
    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }
}
