package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One production work entry of the home page; no screen reads its values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainProduceInfo {
}
