/*
 * Holds one row read from JSON as strings: a busid, a cycle remark, a material description, a pig
 * phase id and description, a quantity, a unit description and a use remark. An isSelect flag
 * tracks selection state and is left out of toString. The class is Serializable with a public
 * fixed version id of 1, and unknown JSON keys are skipped.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EpidemicSetListInfo implements Serializable {
    public static final long serialVersionUID = 1L;

    private String busid;
    private String cycleremark;
    private String matdes;
    private String pigphasedes;
    private String pigphaseid;
    /**
     * The quantity is text, so callers parse it before any arithmetic. A missing key leaves it
     * null.
     */
    private String quantity;
    private String unitdes;
    private String useremark;
    /**
     * Has no initializer, so it starts false. Jackson exposes it as the property select through
     * isSelect and setSelect.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }

    public String getCycleremark() {
        return cycleremark;
    }

    public void setCycleremark(String cycleremark) {
        this.cycleremark = cycleremark;
    }

    public String getMatdes() {
        return matdes;
    }

    public void setMatdes(String matdes) {
        this.matdes = matdes;
    }

    public String getPigphasedes() {
        return pigphasedes;
    }

    public void setPigphasedes(String pigphasedes) {
        this.pigphasedes = pigphasedes;
    }

    public String getPigphaseid() {
        return pigphaseid;
    }

    public void setPigphaseid(String pigphaseid) {
        this.pigphaseid = pigphaseid;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public String getUseremark() {
        return useremark;
    }

    public void setUseremark(String useremark) {
        this.useremark = useremark;
    }

    /**
     * Uses the label EpidemicSetList{ and prints the eight string fields in declaration order,
     * quoted. isSelect is not printed.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EpidemicSetList{");
        sb.append("busid='").append(busid).append('\'');
        sb.append(", cycleremark='").append(cycleremark).append('\'');
        sb.append(", matdes='").append(matdes).append('\'');
        sb.append(", pigphasedes='").append(pigphasedes).append('\'');
        sb.append(", pigphaseid='").append(pigphaseid).append('\'');
        sb.append(", quantity='").append(quantity).append('\'');
        sb.append(", unitdes='").append(unitdes).append('\'');
        sb.append(", useremark='").append(useremark).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
