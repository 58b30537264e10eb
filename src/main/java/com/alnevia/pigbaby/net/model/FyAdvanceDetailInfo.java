/*
 * Holds one row of a detail listing as read through Jackson: twenty string properties copied
 * straight in and out by plain getters and setters, plus two selection flags that start false. No
 * method validates, parses or derives anything, so each value read back is exactly what the JSON
 * or a caller last set, or null if neither did. Unknown JSON keys are skipped because of the
 * annotation below. toString prints the twenty string properties but neither flag.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FyAdvanceDetailInfo {
    /**
     * Kept as a String even though it may hold a count. Jackson by default turns a JSON number
     * into its text, so 12 arrives as "12". Callers must parse it themselves and handle null and
     * non-numeric text.
     */
    private String batchcount;
    private String batchid;
    private String batchname;
    private String columndes;
    /**
     * Like the other day and count fields here, this is stored as text with no parsing or range
     * check, and an absent key leaves it null.
     */
    private String day;
    private String delayday;
    /**
     * Stored exactly as sent. Nothing here relates this tag value to pigearid or checks that
     * either is present.
     */
    private String eartagsn;
    private String pigphaseid;
    private String pigearid;
    private String pigmatdes;
    private String pigphasedes;
    private String planid;
    /**
     * Also a count held as text, so adding two rows' values needs parsing first; "3" plus "4" as
     * strings would concatenate to "34".
     */
    private String taicicount;
    /**
     * The raw text from the payload; no date parsing or format check happens, so ordering rows by
     * it compares strings, not dates.
     */
    private String suggestdate;
    private String unitdes;
    private String busFeqId;
    private String cycleTypeDes;
    /**
     * A quantity held as text. Any decimal or unit handling is left to the caller, and matUnitDes
     * is kept separately with nothing tying the two together.
     */
    private String useQuantity;
    private String matUnitDes;
    private String buildDes;
    /**
     * Starts false and changes only through setSelect or a matching JSON key. With Jackson's
     * default bean naming, the isSelect()/setSelect pair exposes it as property select, not
     * isSelect.
     */
    private boolean isSelect = false;
    /**
     * Independent of isSelect. Under Jackson's default naming its property is allSelect. Nothing
     * in this class keeps the two flags consistent.
     */
    private boolean isAllSelect = false;

    public boolean isAllSelect() {
        return isAllSelect;
    }

    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Setting this flag leaves isAllSelect untouched. Any link between one row's selection and an
     * all-selected state must be kept by the caller.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getBatchcount() {
        return batchcount;
    }

    public void setBatchcount(String batchcount) {
        this.batchcount = batchcount;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getBatchname() {
        return batchname;
    }

    public void setBatchname(String batchname) {
        this.batchname = batchname;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDelayday() {
        return delayday;
    }

    public void setDelayday(String delayday) {
        this.delayday = delayday;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getPigphaseid() {
        return pigphaseid;
    }

    public void setPigphaseid(String pigphaseid) {
        this.pigphaseid = pigphaseid;
    }

    public String getPigearid() {
        return pigearid;
    }

    public void setPigearid(String pigearid) {
        this.pigearid = pigearid;
    }

    public String getPigmatdes() {
        return pigmatdes;
    }

    public void setPigmatdes(String pigmatdes) {
        this.pigmatdes = pigmatdes;
    }

    public String getPigphasedes() {
        return pigphasedes;
    }

    public void setPigphasedes(String pigphasedes) {
        this.pigphasedes = pigphasedes;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getTaicicount() {
        return taicicount;
    }

    public void setTaicicount(String taicicount) {
        this.taicicount = taicicount;
    }

    public String getSuggestdate() {
        return suggestdate;
    }

    public void setSuggestdate(String suggestdate) {
        this.suggestdate = suggestdate;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public String getBusFeqId() {
        return busFeqId;
    }

    public void setBusFeqId(String busFeqId) {
        this.busFeqId = busFeqId;
    }

    public String getCycleTypeDes() {
        return cycleTypeDes;
    }

    public void setCycleTypeDes(String cycleTypeDes) {
        this.cycleTypeDes = cycleTypeDes;
    }

    public String getUseQuantity() {
        return useQuantity;
    }

    public void setUseQuantity(String useQuantity) {
        this.useQuantity = useQuantity;
    }

    public String getMatUnitDes() {
        return matUnitDes;
    }

    public void setMatUnitDes(String matUnitDes) {
        this.matUnitDes = matUnitDes;
    }

    public String getBuildDes() {
        return buildDes;
    }

    public void setBuildDes(String buildDes) {
        this.buildDes = buildDes;
    }

    @Override
    public String toString() {
        // Each string value is wrapped in single quotes, so a null field prints as 'null' inside
        // the quotes rather than as a bare null.
        final StringBuffer sb = new StringBuffer("FyAdvanceDetailInfo{");
        sb.append("batchcount='").append(batchcount).append('\'');
        sb.append(", batchid='").append(batchid).append('\'');
        sb.append(", batchname='").append(batchname).append('\'');
        sb.append(", columndes='").append(columndes).append('\'');
        sb.append(", day='").append(day).append('\'');
        sb.append(", delayday='").append(delayday).append('\'');
        sb.append(", eartagsn='").append(eartagsn).append('\'');
        sb.append(", pigphaseid='").append(pigphaseid).append('\'');
        sb.append(", pigearid='").append(pigearid).append('\'');
        sb.append(", pigmatdes='").append(pigmatdes).append('\'');
        sb.append(", pigphasedes='").append(pigphasedes).append('\'');
        sb.append(", planid='").append(planid).append('\'');
        sb.append(", taicicount='").append(taicicount).append('\'');
        sb.append(", suggestdate='").append(suggestdate).append('\'');
        sb.append(", unitdes='").append(unitdes).append('\'');
        sb.append(", busFeqId='").append(busFeqId).append('\'');
        sb.append(", cycleTypeDes='").append(cycleTypeDes).append('\'');
        sb.append(", useQuantity='").append(useQuantity).append('\'');
        sb.append(", matUnitDes='").append(matUnitDes).append('\'');
        sb.append(", buildDes='").append(buildDes).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
