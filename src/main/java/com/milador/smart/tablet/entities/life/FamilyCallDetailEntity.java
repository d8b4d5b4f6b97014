/*
 * Family-call contact filled by Gson through the SerializedName keys. Implements Serializable, so
 * the whole entry can travel in an Intent or Bundle as one object.
 */
package com.milador.smart.tablet.entities.life;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @用途:生活-亲情号码详情 Entity (fm.address_book: id, name, phone_number, image)
 */
public class FamilyCallDetailEntity implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Base64 text; false/null means no image.
     */
    @SerializedName("image")
    private String image;

    /**
     * Maps the phone_number key onto phoneNumber. If this key does not match the reply, Gson
     * leaves the field null without an error.
     */
    @SerializedName("phone_number")
    private String phoneNumber;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
