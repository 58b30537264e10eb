/*
 * Models one row of a breeding-plan list: ids, dates and descriptions of a pig's plan and states,
 * plus two local selection flags for the row. Jackson fills the String fields from JSON and skips
 * unknown keys; a field with no matching key stays null. The class implements Serializable, so a
 * row can be passed on in Java-serialized form, and that form covers every field, including the
 * selection flags.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BreedingPlanlistInfo implements Serializable {

    /**
     * Kept at 1L so Java serialization still accepts streams written before a compatible field
     * change; change it only to make older serialized forms unreadable on purpose.
     */
    private static final long serialVersionUID = 1L;
    /**
     * planid : 300001
     * nowstatid : 1
     * laststatid : 17
     * plantime : 2015-12-01
     * earid : 20160105221415978999200944830814
     * eartagsn : CS001
     * taicinum : 320186830107001
     * matdes : 后备公猪
     * nowstatdes : 未选配
     * laststatdes : 返情再配
     * columndes : 配种间
     * unitdes : 单元1
     */

    private String planid;       //配种计划id
    /**
     * The current and previous state ids are text, so compare them with equals, not ==.
     */
    private String nowstatid;    //当前状态id
    private String laststatid;   //上次状态id（用于返回查询数据）
    private String plantime;     //操作时间
    private String earid;        //猪耳标id
    private String eartagsn;     //耳标号
    private String taicinum;     //胎次号
    private String matdes;       //品种（如：后备母猪、经产母猪、后备公猪）
    private String nowstatdes;   //操作后状态
    private String laststatdes;  //操作前状态
    private String columndes;    //所属栏位
    private String unitdes;      //所属单元
    private String remark;       //转种说明
    private String lkfcount;     //连返次数
    /**
     * Stored as text, so a check must compare it with the strings "1" and "0", not with numbers.
     */
    private String yjflag; // 1 有意见 0 没有意见

    public String getYjflag() {
        return yjflag;
    }

    public void setYjflag(String yjflag) {
        this.yjflag = yjflag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLkfcount() {
        return lkfcount;
    }

    public void setLkfcount(String lkfcount) {
        this.lkfcount = lkfcount;
    }

    /**
     * Row selection state that starts false. Jackson names this property select, from isSelect and
     * setSelect, so writing the object out emits a select key and reading one in sets this field.
     */
    private boolean isSelect = false;
    /**
     * Works like isSelect and is exposed to Jackson as allSelect; the class does not link the two
     * flags, so setting this one leaves isSelect unchanged.
     */
    private boolean isAllSelect = false;

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getNowstatid() {
        return nowstatid;
    }

    public void setNowstatid(String nowstatid) {
        this.nowstatid = nowstatid;
    }

    public String getLaststatid() {
        return laststatid;
    }

    public void setLaststatid(String laststatid) {
        this.laststatid = laststatid;
    }

    public String getPlantime() {
        return plantime;
    }

    public void setPlantime(String plantime) {
        this.plantime = plantime;
    }

    public String getEarid() {
        return earid;
    }

    public void setEarid(String earid) {
        this.earid = earid;
    }

    public String getEartagsn() {
        return eartagsn;
    }

    public void setEartagsn(String eartagsn) {
        this.eartagsn = eartagsn;
    }

    public String getTaicinum() {
        return taicinum;
    }

    public void setTaicinum(String taicinum) {
        this.taicinum = taicinum;
    }

    public String getMatdes() {
        return matdes;
    }

    public void setMatdes(String matdes) {
        this.matdes = matdes;
    }

    public String getNowstatdes() {
        return nowstatdes;
    }

    public void setNowstatdes(String nowstatdes) {
        this.nowstatdes = nowstatdes;
    }

    public String getLaststatdes() {
        return laststatdes;
    }

    public void setLaststatdes(String laststatdes) {
        this.laststatdes = laststatdes;
    }

    public String getColumndes() {
        return columndes;
    }

    public void setColumndes(String columndes) {
        this.columndes = columndes;
    }

    public String getUnitdes() {
        return unitdes;
    }

    public void setUnitdes(String unitdes) {
        this.unitdes = unitdes;
    }

    public boolean isSelect() {
        return isSelect;
    }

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
        // Lists every field, including the local selection flags, in a fixed order for logging.
        return "BreedingPlanlistInfo{" +
                "planid='" + planid + '\'' +
                ", nowstatid='" + nowstatid + '\'' +
                ", laststatid='" + laststatid + '\'' +
                ", plantime='" + plantime + '\'' +
                ", earid='" + earid + '\'' +
                ", eartagsn='" + eartagsn + '\'' +
                ", taicinum='" + taicinum + '\'' +
                ", matdes='" + matdes + '\'' +
                ", nowstatdes='" + nowstatdes + '\'' +
                ", laststatdes='" + laststatdes + '\'' +
                ", columndes='" + columndes + '\'' +
                ", unitdes='" + unitdes + '\'' +
                ", remark='" + remark + '\'' +
                ", lkfcount='" + lkfcount + '\'' +
                ", yjflag='" + yjflag + '\'' +
                ", isSelect=" + isSelect +
                ", isAllSelect=" + isAllSelect +
                '}';
    }
}
