/*
 * Holds a list of media entries, each pairing an int mediatype with a URL string.
 */
package org.fenberex.drivelive.data.response.roadrank;

import java.util.List;

public class DkRspGetRtrPicBySgid {


    private List<RtrpicBean> rtrpic;

    /**
     * Returns the stored list itself, not a copy, and null when none was set. Callers must
     * null-check it, and any edits they make show through here.
     */
    public List<RtrpicBean> getRtrpic() {
        return rtrpic;
    }

    public void setRtrpic(List<RtrpicBean> rtrpic) {
        this.rtrpic = rtrpic;
    }

    public static class RtrpicBean {

        private int mediatype;
        private String url;

        public int getMediatype() {
            return mediatype;
        }

        public String getUrl() {
            return url;
        }

        public void setMediatype(int mediatype) {
            this.mediatype = mediatype;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
