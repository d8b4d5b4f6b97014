/*
 * Single birthday string, stored as received with no date parsing or format check.
 */
package com.milador.smart.tablet.entities.mine;

/**
 * @用途:我的-生日设置 Entity (res.partner: birthday)
 */
public class BirthdaySetEntity {

    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
