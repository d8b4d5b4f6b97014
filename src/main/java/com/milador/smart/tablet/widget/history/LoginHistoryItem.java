package com.milador.smart.tablet.widget.history;

/**
 * 历史记录item: one saved entry (a user name or a search keyword). The lists are kept as JSON in
 * preferences through GsonUtil.
 */
public class LoginHistoryItem {

    private String usernname;

    public LoginHistoryItem(String usernname) {
        this.usernname = usernname;
    }

    public String getUsernname() {
        return usernname;
    }

    public void setUsernname(String usernname) {
        this.usernname = usernname;
    }
}
