package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: an icon of an area or a scene: its name, the name shown and its path.
 */
public class ImageBean implements Serializable {

    private String name;
    private String likeName;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLikeName() {
        return likeName;
    }

    public void setLikeName(String likeName) {
        this.likeName = likeName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
