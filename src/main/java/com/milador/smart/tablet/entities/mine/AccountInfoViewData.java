package com.milador.smart.tablet.entities.mine;

import androidx.databinding.BaseObservable;

/**
 * @用途:我的-帐号信息 ViewData (layout activity_account_info 的 viewData 变量)
 * AccountInfoModel 把它作为 fm.neighbour 的 write 参数 {"name": ...}.
 */
public class AccountInfoViewData extends BaseObservable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
