package com.library.view.tablayout;

/**
 * One tab of {@link CommonTabTitleLayout}: a title with a value shown above it.
 */
public interface CustomTabTitleEntity {

    String getTabTitle();

    String getTabValue();
}
