/*
 * Holds one response that pairs a count with a list of breeding-plan rows, each row a
 * BreedingPlanlistInfo. Because ignoreUnknown is set, Jackson skips JSON keys that match no
 * property instead of failing, so extra fields in the input do not stop it being read. A missing
 * count reads as 0 and a missing list as null, so callers should check the list before iterating.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BreedingPlanlistAndNumInfo {
    /**
     * matingnum : 10
     * list : [{"planid":"300001","nowstatid":"1","laststatid":"17","plantime":"2015-12-01","earid":"20160105221415978999200944830814","eartagsn":"CS001","taicinum":"320186830107001","matdes":"后备公猪","nowstatdes":"未选配","laststatdes":"返情再配","columndes":"配种间","unitdes":"单元1"},{"planid":"2201","nowstatid":"1","laststatid":"3","plantime":"2015-12-01","earid":"20160112031331837817068431104703","eartagsn":"0169","taicinum":"145515833116969","matdes":"经产母猪","nowstatdes":"未选配","laststatdes":"断奶空怀","columndes":"配种间","unitdes":"单元1"},{"planid":"300016","nowstatid":"1","laststatid":"3","plantime":"2015-12-01","earid":"115113477007","eartagsn":"130801033","taicinum":"","matdes":"经产母猪","nowstatdes":"未选配","laststatdes":"断奶空怀","columndes":"配种间","unitdes":"单元1"},{"planid":"2231","nowstatid":"1","laststatid":"1","plantime":"2015-12-01","earid":"20160112031332088771798105169977","eartagsn":"0691","taicinum":"145515833116909","matdes":"经产母猪","nowstatdes":"未选配","laststatdes":"未选配","columndes":"配种间","unitdes":"单元1"},{"planid":"300025","nowstatid":"17","laststatid":"17","plantime":"2015-12-01","earid":"20160112031332087571645440036723","eartagsn":"24","taicinum":"","matdes":"后备母猪","nowstatdes":"返情再配","laststatdes":"返情再配","columndes":"配种间","unitdes":"单元1"},{"planid":"2226","nowstatid":"1","laststatid":"1","plantime":"2015-12-01","earid":"20160112031331876045954274336359","eartagsn":"0663","taicinum":"145515833116227","matdes":"经产母猪","nowstatdes":"未选配","laststatdes":"未选配","columndes":"配种间","unitdes":"单元1"},{"planid":"300024","nowstatid":"17","laststatid":"17","plantime":"2015-12-01","earid":"20160112031332207723310395310770","eartagsn":"23","taicinum":"","matdes":"后备母猪","nowstatdes":"返情再配","laststatdes":"返情再配","columndes":"配种间","unitdes":"单元1"},{"planid":"300023","nowstatid":"17","laststatid":"17","plantime":"2015-12-01","earid":"20160112031332186595404944837164","eartagsn":"22","taicinum":"","matdes":"后备母猪","nowstatdes":"返情再配","laststatdes":"返情再配","columndes":"配种间","unitdes":"单元1"},{"planid":"300022","nowstatid":"17","laststatid":"17","plantime":"2015-12-01","earid":"20160112031332166981144267813570","eartagsn":"21","taicinum":"","matdes":"后备母猪","nowstatdes":"返情再配","laststatdes":"返情再配","columndes":"配种间","unitdes":"单元1"}]
     */

    private int matingnum;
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

    private List<BreedingPlanlistInfo> list;

    /**
     * Returns 0 both when the count was absent and when it really is zero, because the field is a
     * primitive int.
     */
    public int getMatingnum() {
        return matingnum;
    }

    public void setMatingnum(int matingnum) {
        this.matingnum = matingnum;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null when the key was absent.
     */
    public List<BreedingPlanlistInfo> getList() {
        return list;
    }

    /**
     * Keeps the given reference as it is; if it is null, toString prints null for the list.
     */
    public void setList(List<BreedingPlanlistInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Builds a debug string; the list part relies on List.toString, which calls each row's
        // toString, so the output grows with the number of rows.
        final StringBuilder sb = new StringBuilder("BreedingPlanlistAndNumInfo{");
        sb.append("matingnum=").append(matingnum);
        sb.append(", list=").append(list);
        sb.append('}');
        return sb.toString();
    }
}
