/*
 * Bundles four lists read from one JSON object: cyletypes entries, pig phase entries, material
 * unit entries and material group entries. A list is null rather than empty when its key is
 * missing, so callers must check before iterating. toString prints all four for logging.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EpidemicSetParmsInfo {

    private List<CyletypesInfo> cyletypes;
    private List<PigPhaseListInfo> pigphases;
    private List<MatunitsInfo> matunits;
    private List<MatgroupListInfo> matgroups;

    public List<CyletypesInfo> getCyletypes() {
        return cyletypes;
    }

    public void setCyletypes(List<CyletypesInfo> cyletypes) {
        this.cyletypes = cyletypes;
    }

    public List<PigPhaseListInfo> getPigphases() {
        return pigphases;
    }

    public void setPigphases(List<PigPhaseListInfo> pigphases) {
        this.pigphases = pigphases;
    }

    public List<MatunitsInfo> getMatunits() {
        return matunits;
    }

    public void setMatunits(List<MatunitsInfo> matunits) {
        this.matunits = matunits;
    }

    public List<MatgroupListInfo> getMatgroups() {
        return matgroups;
    }

    public void setMatgroups(List<MatgroupListInfo> matgroups) {
        this.matgroups = matgroups;
    }

    /**
     * Prints the lists in alphabetical order of their names, not in field order. Each list renders
     * through its elements' own toString, so cyletypes shows as [CyletypesInfo{...}, ...].
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EpidemicSetParmsInfo{");
        sb.append("cyletypes=").append(cyletypes);
        sb.append(", matgroups=").append(matgroups);
        sb.append(", matunits=").append(matunits);
        sb.append(", pigphases=").append(pigphases);
        sb.append('}');
        return sb.toString();
    }
}
