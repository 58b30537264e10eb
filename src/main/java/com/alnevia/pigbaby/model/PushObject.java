/*
 * Holds one string property, typeId, which Jackson fills through setTypeId; any other fields in
 * the payload are skipped rather than rejected.
 */
package com.alnevia.pigbaby.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The custom payload of a push notification.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushObject {

    private String typeId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
