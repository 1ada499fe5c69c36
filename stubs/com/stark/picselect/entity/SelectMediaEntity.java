/* Stand-in for the stark picture picker's media entry (not served): one image, its uri and path, checked or not. */
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private final String uri;
    private final String path;
    private boolean checked;

    public SelectMediaEntity(String uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
