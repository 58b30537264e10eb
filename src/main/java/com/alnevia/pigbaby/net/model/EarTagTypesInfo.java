package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An ear tag business type, or a choice of the ear tag screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EarTagTypesInfo {

    /**
     * Both fields are plain text. An absent key leaves null, and unknown keys are skipped.
     */
    private String id;
    private String name;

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
}
