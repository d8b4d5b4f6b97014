/*
 * Callback receiving a start time, end time and type as ints.
 */
package com.milador.smart.tablet.widget.listener;

public interface DateSetListener {
    void onDateSet(int startTime, int endTime, int type);
}
