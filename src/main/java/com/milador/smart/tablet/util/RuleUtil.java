/*
 * Decides which scenes appear on the home screen. mainSdRule keeps only the rules that have no
 * triggers and no conditions. It then puts a placeholder first for each of the four system scenes
 * whose keyword appears in no input uid. statrRule lets a system scene through only if it has
 * actions, and passes every custom scene. System scenes are recognised only by substring matches
 * on the uid, and the placeholder factories rely on that too.
 */
package com.milador.smart.tablet.util;

import com.milador.smart.tablet.bean.Rule;

import java.util.LinkedList;

/**
 * 情景模式工具类
 */

public class RuleUtil {


    /**
     * 过滤掉没有动作的系统情景模式（回家、离家、睡眠、阅读）
     */
    public static boolean statrRule(Rule rule){
        //回家模式里面必须有动作
        if (rule.getUid().contains("backHome")){
            // All four branches apply the same rule: a uid containing a system keyword passes only
            // if its action list is non-null and non-empty. backHome is tested first, so a uid
            // that matches several keywords is settled by the first match, with the same result.
            if (rule.getActions()!=null &&
                    rule.getActions().size()!=0){
                return true;
            }else {
                return false;
            }
        }else if (rule.getUid().contains("leaveHome")){
            //离家模式里面必须有动作
            if (rule.getActions()!=null &&
                    rule.getActions().size()!=0){
                return true;
            }else {
                return false;
            }
        }else if (rule.getUid().contains("sleep")){
            //睡眠情景模式里面必须有动作
            if (rule.getActions()!=null &&
                    rule.getActions().size()!=0){
                return true;
            }else {
                return false;
            }
        }else if (rule.getUid().contains("read")){
            //阅读情景模式里面必须有动作
            if (rule.getActions()!=null &&
                    rule.getActions().size()!=0){
                return true;
            }else {
                return false;
            }
        }
        else {
            //自定义的全部都显示出来
            return true;
        }

    }

    /**
     * 主页上面的场景
     * 条件为空，触发为空
     * 排除掉无用的情景
     * 系统情景必须显示
     */
    public static LinkedList<Rule> mainSdRule(LinkedList<Rule> list){
        // The result is always a new list, and the caller's list is only read.
        LinkedList<Rule> rulesList=new LinkedList<Rule>();
        if (list!=null){
            // Each counter has its own separate if, so one uid can raise several counters. They
            // are counted before the trigger and condition filter.
            int read=0;//阅读的情景模式总个数
            int backHome=0;//进家模式的总个数
            int sleep=0;//睡眠的模式
            int readHome=0;//离家模式
            //过滤掉不用的
            for (int i=0;i<list.size();i++){
                if (list.get(i).getUid().contains("backHome")){
                    backHome+=1;
                }
                if (list.get(i).getUid().contains("leaveHome")){
                    readHome+=1;
                }
                if (list.get(i).getUid().contains("sleep")){
                    sleep+=1;
                }
                if (list.get(i).getUid().contains("read")){
                    read+=1;
                }
                // getTriggers and getConditions must not return null here. Only rules with both
                // empty, which are started by hand, are kept.
                boolean hasTriggers=list.get(i).getTriggers().size()!=0;
                boolean hasConditions=list.get(i).getConditions().size()!=0;
                if (!hasTriggers && !hasConditions){
                    rulesList.add(list.get(i));
                }
            }
            //补充缺少的系统情景模式
            if (read==0){
                rulesList.addFirst(read());
            }
            if (sleep==0){
                rulesList.addFirst(sleep());
            }
            if (readHome==0){
                rulesList.addFirst(leaveHome());
            }
            if (backHome==0){
                rulesList.addFirst(backHome());
            }

        }else {
            // With a null list, the same four placeholders come back in the same order.
            rulesList.add(backHome());
            rulesList.add(leaveHome());
            rulesList.add(sleep());
            rulesList.add(read());
        }
        return  rulesList;
    }

    public static Rule backHome(){
        Rule rule=new Rule();
        // Each placeholder uid contains its keyword, so the counters and statrRule recognise it.
        rule.setUid("manual-p-backHome");
        rule.setName("回家");
        return rule;
    }
    public static Rule leaveHome(){
        Rule rule=new Rule();
        rule.setUid("manual-p-leaveHome");
        rule.setName("离家");
        return rule;
    }
    public static Rule sleep(){
        Rule rule=new Rule();
        rule.setUid("manual-p-sleep");
        rule.setName("睡眠");
        return rule;
    }
    public static Rule read(){
        Rule rule=new Rule();
        rule.setUid("manual-p-read");
        rule.setName("阅读");
        return rule;
    }
}
