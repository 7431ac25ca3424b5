/*
 * Wraps an image File together with a cache time and a storage flag, which starts true, for a
 * save-image request.
 */
package org.fenberex.drivelive.data.request.settings;

import java.io.File;

public class DkReqSaveImage {
    private File image;
    private long cacheTime;
    private boolean isStorage = true;//是否下载到图库

    public DkReqSaveImage (File file) {
        this.image = file;
    }


    public long getCacheTime() {
        return cacheTime;
    }

    public File getImage() {
        return image;
    }

    /**
     * Returns 0 when no file is set. File.length() also returns 0 for a file that does not exist,
     * so a length of 0 alone does not mean an empty image.
     */
    public long getLength() {
        return image == null ? 0 : image.length();
    }

    public boolean isStorage() {
        return isStorage;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setImage(File image) {
        this.image = image;
    }

    public void setStorage(boolean storage) {
        isStorage = storage;
    }

}
