/*
 * Plain holder of a gateway's id, name, icon and message, with getters and setters and no logic.
 * MainGatewayItemView binds it unchanged to its layout.
 */
package com.milador.smart.tablet.widget.dev;

import com.milador.mvvm.widget.base.BaseCustomerViewData;

public class GatewayItemViewData extends BaseCustomerViewData {

    private String gatewayId;

    private String gatewayName;

    /**
     * Stored as given; nothing here builds it from the id the way the device item views do.
     */
    private String icon;

    private String message;

    public String getGatewayId() {
        return gatewayId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
