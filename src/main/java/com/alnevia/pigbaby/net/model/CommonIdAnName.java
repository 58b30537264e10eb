/*
 * Pairs an id with a display name for choice lists, read from JSON with unknown keys ignored, and
 * keeps a click flag; it is Serializable.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * An id and a name, for choice lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonIdAnName implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * False until set; Jackson maps it to the key "click" through isClick.
     */
    private boolean click;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
