/*
 * Pairs a household id with its emergency phone number. It has no no-argument constructor, so code
 * must build it with both values; the setters allow later changes.
 */
package com.milador.smart.tablet.entities.house;

/**
 * @用途:紧急呼叫号码 Entity (fm.household: id, emergency_call)
 */
public class EmergencyPhoneEntity {

    private int houseId;

    private String phone;

    public EmergencyPhoneEntity(int houseId, String phone) {
        this.houseId = houseId;
        this.phone = phone;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getPhone() {
        return phone;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
