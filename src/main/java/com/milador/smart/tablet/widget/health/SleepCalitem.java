package com.milador.smart.tablet.widget.health;

/**
 * 睡眠分期时间段: one run of minutes with the same sleep stage, from timeStart to timeEnd (both in
 * DateTimeUtil.TIME_TYPE_1). sleepQualityAvg is the stage: 1 deep, 2 light, 3 wake, 4 REM, as
 * SleepReportActivity assigns them.
 */
public class SleepCalitem {
    //开始时间
    private String timeStart;
    //结束时间
    private String timeEnd;
    //睡眠分期
    private int sleepQualityAvg;

    public SleepCalitem(String timeStart, String timeEnd, int sleepQualityAvg) {
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.sleepQualityAvg = sleepQualityAvg;
    }

    public int getSleepQualityAvg() {
        return sleepQualityAvg;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setSleepQualityAvg(int sleepQualityAvg) {
        this.sleepQualityAvg = sleepQualityAvg;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }
}
