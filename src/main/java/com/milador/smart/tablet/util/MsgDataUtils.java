/*
 * Builds a "year-12-day" string for December of the previous year from today's date when the
 * current month is January. Date's year is offset by 1900 and its month counts from 0.
 */
package com.milador.smart.tablet.util;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public class MsgDataUtils {


    public String getStartDate() {
        StringBuffer sb = new StringBuffer();
        String nowtime = "";
        Date now = TimeUtils.getNowDate();
        int year = now.getYear() + 1900;  //得到年
        int month = now.getMonth() + 1;  //得到月，因为从0开始的，所以要加1
        int day = now.getDate();  //得到天
        if (month < 10) nowtime = "0";
        if (day < 10) nowtime = "0";
        if (month == 1) { //如果是一月份，取上一年的最后一月
            return (year - 1) + "-12-" + day;
        } else {
            Date cd = new Date(year - 1900, month - 1, 0);  //构造上一月的最后一天
            cd.getTime();
            return null;
        }
    }
}
