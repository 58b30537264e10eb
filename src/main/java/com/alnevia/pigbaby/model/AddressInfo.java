/*
 * Holds one row of the bundled address table, read from JSON with unknown fields skipped, and
 * Serializable with a fixed version id. Besides the table's fields, it carries a check flag used
 * to mark a row as chosen.
 */
package com.alnevia.pigbaby.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A row of the bundled address table: id, name, level and parent id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private int upid;
    private int level;
    /**
     * A selection flag set only through setCheck; it starts false.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpid(int upid) {
        this.upid = upid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
