package com.mellalor.camera.model;

import java.io.Serializable;

/**
 * One picked media entry. type: 0 local photo, 1 local video, 2 remote photo, 3 remote video,
 * 4 the grid's add tile. type2 marks upload state ("1" uploaded, "0" failed).
 */
public class FileInfo implements Serializable {
    /**
     * A fixed serial version keeps serialized lists (as in ListSheft) readable while field changes
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String path;
    /**
     * Defaults to 0, a local photo, until set.
     */
    private int type;
    private String type2;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }
}
