/*
 * Models one building entry, mixing fields read from JSON with flags that a screen sets while the
 * user picks items. An entry can carry a nested list of entries of its own type, for the columns
 * after a split, and a list of batch items. Jackson fills it from JSON and skips unknown keys. The
 * class is Serializable, so Java-serializing an entry also walks its nested lists.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildListsInfo implements Serializable {

    /**
     * A fixed id keeps Java serialization compatible across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * builddes : 建筑物1
     * buildid : 1
     * farmbdattribid : 001
     * columncount :
     * unitid :
     */

    private String builddes;
    private String buildid;
    private String farmbdattribid;
    private String unitid;
    private String columnid;
    /**
     * Counts arrive as text, and the sample above shows an empty value, so check for empty before
     * parsing them.
     */
    private String columncount;
    private String unitcount;
    /**
     * This is a primitive int, so an absent value reads as 0, the same code its comment gives to
     * the first case.
     */
    private int status;             //分清群列表 用来区分是否可转栏未并 0可转栏并，1：没有并 2：没有转
    private boolean isSelect;       //改变颜色
    private boolean selectflag;     //标识是否选择 右侧数据
    /**
     * Starts at 0 when never set, so an unset tag cannot be told apart from a stored 0.
     */
    private int tag;                //标记点击的第几个item

    private String buildidMana;     //标识此处为转栏还是并群
    private boolean isCheckIng;     //标记是否处于选择状态
    private boolean isCheck;        //标记是否选择
    /**
     * This list holds entries of the same type, and toString prints them in turn. It must never
     * lead back to the entry that holds it, or printing recurses without end.
     */
    private List<BuildListsInfo> rightList;//分群后栏位信息
    private boolean isAllSelect; //是否已全部选择
    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace it
     * without using the accessors.
     */
    List<BatchItemsInfo> batchitems; //分群后猪批次信息

    public List<BuildListsInfo> getRightList() {
        return rightList;
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
    }

    public void setRightList(List<BuildListsInfo> rightList) {
        this.rightList = rightList;
    }

    public String getBuildidMana() {
        return buildidMana;
    }

    public void setBuildidMana(String buildidMana) {
        this.buildidMana = buildidMana;
    }

    public boolean isCheckIng() {
        return isCheckIng;
    }

    public void setCheckIng(boolean checkIng) {
        isCheckIng = checkIng;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public List<BatchItemsInfo> getBatchitems() {
        return batchitems;
    }

    public void setBatchitems(List<BatchItemsInfo> batchitems) {
        this.batchitems = batchitems;
    }

    public boolean isSelectflag() {
        return selectflag;
    }

    public void setSelectflag(boolean selectflag) {
        this.selectflag = selectflag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBuilddes() {
        return builddes;
    }

    public void setBuilddes(String builddes) {
        this.builddes = builddes;
    }

    public String getBuildid() {
        return buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getFarmbdattribid() {
        return farmbdattribid;
    }

    public void setFarmbdattribid(String farmbdattribid) {
        this.farmbdattribid = farmbdattribid;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getColumncount() {
        return columncount;
    }

    public void setColumncount(String columncount) {
        this.columncount = columncount;
    }

    public String getUnitcount() {
        return unitcount;
    }

    public void setUnitcount(String unitcount) {
        this.unitcount = unitcount;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    @Override
    public String toString() {
        // Prints the nested lists through their elements' toString, so the output grows with the
        // depth and size of rightList.
        return "BuildListsInfo{" +
                "builddes='" + builddes + '\'' +
                ", buildid='" + buildid + '\'' +
                ", farmbdattribid='" + farmbdattribid + '\'' +
                ", unitid='" + unitid + '\'' +
                ", columnid='" + columnid + '\'' +
                ", columncount='" + columncount + '\'' +
                ", unitcount='" + unitcount + '\'' +
                ", status=" + status +
                ", isSelect=" + isSelect +
                ", selectflag=" + selectflag +
                ", tag=" + tag +
                ", buildidMana='" + buildidMana + '\'' +
                ", isCheckIng=" + isCheckIng +
                ", isCheck=" + isCheck +
                ", rightList=" + rightList +
                ", batchitems=" + batchitems +
                '}';
    }
}
