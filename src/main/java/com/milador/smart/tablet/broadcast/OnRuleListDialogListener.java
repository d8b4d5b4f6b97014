package com.milador.smart.tablet.broadcast;

import com.milador.smart.tablet.bean.RuleItemState;

/**
 * Called with the position and the state chosen in a rule state dialog (DialogUtil).
 */
public interface OnRuleListDialogListener {

    void onItemClick(int position, RuleItemState ruleItemState);
}
