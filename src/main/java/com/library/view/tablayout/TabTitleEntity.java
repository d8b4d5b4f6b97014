package com.library.view.tablayout;

/**
 * Plain {@link CustomTabTitleEntity}: a title and its value, e.g. "睡眠时长" and "7小时".
 */
public class TabTitleEntity implements CustomTabTitleEntity {

    private String title;

    private String value;

    public TabTitleEntity(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public String getTabValue() {
        return value;
    }
}
