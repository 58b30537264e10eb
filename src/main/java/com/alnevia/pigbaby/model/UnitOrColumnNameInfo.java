package com.alnevia.pigbaby.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A unit or column name being entered.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnitOrColumnNameInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name, so that Utils.isNull finds a blank one. */
    @Override
    public String toString() {
        // Returns null, not an empty string, when no name was set, so callers of toString must
        // accept null.
        return name;
    }
}
