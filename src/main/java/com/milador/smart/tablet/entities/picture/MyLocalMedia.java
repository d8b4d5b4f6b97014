/*
 * Extends LocalMedia from the picture library with a finalPath string and an int itemType. Both
 * are plain fields that stay null and 0 until set.
 */
package com.milador.smart.tablet.entities.picture;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * @用途:处理图片删除选择
 */
public class MyLocalMedia extends LocalMedia {
    private String finalPath;
    private int itemType;

    public String getFinalPath() {
        return finalPath;
    }

    public int getItemType() {
        return itemType;
    }

    public void setFinalPath(String finalPath) {
        this.finalPath = finalPath;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
