package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: a picture with a name, for a grid of choices.
 */
public class Fruit implements Serializable {

    private String name;
    private int photo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }
}
