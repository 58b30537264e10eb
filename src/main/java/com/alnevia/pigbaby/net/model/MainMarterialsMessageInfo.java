package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One head-count entry of the home page; the screen shows none of its values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainMarterialsMessageInfo {
}
