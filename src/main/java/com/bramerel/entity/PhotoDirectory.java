/*
 * Mutable record for one image directory in the directory list. It holds the path, the cover image
 * path, the image count, the display name and a selection flag. The name is derived only in
 * setFilePath and stays null until a path is set.
 */
package com.bramerel.entity;

public class PhotoDirectory {
    /**
     * 目录路径名
     */
    private String filePath;
    /**
     * 目录封面路径
     */
    private String coverPath;
    /**
     * 目录下包含的图片总数目
     */
    private int count;
    /**
     * 目录名
     */
    private String name;

    /**
     * 目录选中状态
     */
    private boolean selected;

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        int startIndex = this.filePath.lastIndexOf("/");
        // The name starts at the last "/", slash included: /sdcard/DCIM gives /DCIM. A path
        // without "/" makes lastIndexOf return -1, and substring then throws.
        name = this.filePath.substring(startIndex);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
