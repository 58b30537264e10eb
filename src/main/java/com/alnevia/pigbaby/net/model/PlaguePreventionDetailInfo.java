/*
 * Carries one row of a plague-prevention plan detail as sent by the server. Jackson binds it
 * through the setters and ignores unknown JSON keys. Most values, counts included, are stored as
 * strings and are neither parsed nor checked. Beside the server fields there are two local flags,
 * isSelect and isAllSelect. Both start false and change only through their own setters.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 防疫计划明细
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaguePreventionDetailInfo {

    //单位
    private String unitdes;

    //批次数量
    private String batchcount;

    //批次ID
    private String batchid;

    //批次名称
    private String batchname;

    //栏位名称(防疫)
    private String columndes;

    //计划日期天数
    private String day;

    //延期天数
    private int delayday;

    //耳号
    private String eartagsn;

    //生产阶段ID
    private String pigphaseid;

    //耳标ID
    private String pigearid;

    //物资名称
    private String pigmatdes;

    //生产阶段名称
    private String pigphasedes;

    //计划ID
    private String planid;

    //头数
    private String taicicount;

    //理论执行日期 07-05
    private String suggestdate;

    /**
     * busFeqId binds only under that exact key, taken from getBusFeqId and setBusFeqId. A key
     * spelled any other way is silently dropped because unknown properties are ignored.
     */
    private String busFeqId;

    //是否选中
    private boolean isSelect = false;
    //是否全选
    private boolean isAllSelect = false;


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

    /**
     * delayday is an int while the other counts here are strings. A missing key therefore yields
     * 0, and a non-numeric JSON value makes Jackson fail the whole read instead of storing the
     * text.
     */
    public int  getDelayday() {
        return delayday;
    }

    public void setDelayday(int  delayday) {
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

    public String getBusFeqId() { return busFeqId; }

    public void setBusFeqId(String busFeqId) { this.busFeqId = busFeqId; }

    /**
     * Jackson names a boolean property after its accessor, so isSelect() and setSelect bind the
     * JSON key select, not isSelect; isAllSelect() and setAllSelect bind allSelect in the same
     * way.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Setting select does not touch isAllSelect. The two flags are independent, and nothing in
     * this class keeps them consistent with each other.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }

    @Override
    public String toString() {
        // Builds the text in a single StringBuilder, field by field, in declaration order.
        // StringBuilder appends a null reference as the text null, so a row with only batchid set
        // to B1 prints PlaguePreventionDetailInfo{unitdes='null', batchcount='null', batchid='B1',
        // and so on.
        final StringBuilder sb = new StringBuilder("PlaguePreventionDetailInfo{");
        sb.append("unitdes='").append(unitdes).append('\'');
        sb.append(", batchcount='").append(batchcount).append('\'');
        sb.append(", batchid='").append(batchid).append('\'');
        sb.append(", batchname='").append(batchname).append('\'');
        sb.append(", columndes='").append(columndes).append('\'');
        sb.append(", day='").append(day).append('\'');
        // The int delayday is wrapped in single quotes like the string fields, so a value of 3
        // prints as delayday='3'.
        sb.append(", delayday='").append(delayday).append('\'');
        sb.append(", eartagsn='").append(eartagsn).append('\'');
        sb.append(", pigphaseid='").append(pigphaseid).append('\'');
        sb.append(", pigearid='").append(pigearid).append('\'');
        sb.append(", pigmatdes='").append(pigmatdes).append('\'');
        sb.append(", pigphasedes='").append(pigphasedes).append('\'');
        sb.append(", planid='").append(planid).append('\'');
        sb.append(", taicicount='").append(taicicount).append('\'');
        sb.append(", suggestdate='").append(suggestdate).append('\'');
        sb.append(", busFeqId='").append(busFeqId).append('\'');
        // busFeqId is the last field written before the closing brace. The isSelect and
        // isAllSelect flags are not part of the output.
        sb.append('}');
        return sb.toString();
    }
}
