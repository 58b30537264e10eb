/*
 * Holds a reason's id and name from JSON, plus a chosen name and a check flag; unknown keys are
 * ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A death or culling reason (or the row that chooses one).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DieOutResonList {

    private String id;
    private String name;
    /**
     * Separate from name; nothing here copies one into the other.
     */
    private String chooseName;
    /**
     * False unless the JSON sets "check" or setCheck is called.
     */
    private boolean check;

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

    public String getChooseName() {
        return chooseName;
    }

    public void setChooseName(String chooseName) {
        this.chooseName = chooseName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
