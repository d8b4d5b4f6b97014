package com.milador.smart.tablet.bean;

import java.util.Comparator;

/**
 * The other version's order of things in a list: things that are online come before the others.
 */
public class ThingComparable implements Comparator<ThingListBean> {

    @Override
    public int compare(ThingListBean o1, ThingListBean o2) {
        return Boolean.compare(!isOnline(o1), !isOnline(o2));
    }

    private static boolean isOnline(ThingListBean thing) {
        return thing.getStatusInfo() != null && "ONLINE".equals(thing.getStatusInfo().getStatus());
    }
}
