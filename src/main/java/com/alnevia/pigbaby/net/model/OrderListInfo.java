/*
 * Holds one sales order entry from JSON: pig source, sale date and sale type, all as plain text.
 * Jackson fills it through the setters after the empty constructor and ignores unknown keys.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderListInfo {
    private String pigSourceContent; //猪只来源
    private String saleDate; //销售日期

    public String getPigSourceContent() {
        return pigSourceContent;
    }

    public void setPigSourceContent(String pigSourceContent) {
        this.pigSourceContent = pigSourceContent;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getTurnFlag() {
        return turnFlag;
    }

    public void setTurnFlag(String turnFlag) {
        this.turnFlag = turnFlag;
    }

    /**
     * Declared after its accessors; Jackson finds the property through getTurnFlag and
     * setTurnFlag, so where the field sits does not matter.
     */
    private String turnFlag; //销售类型

    public OrderListInfo() {
        super();
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes.
        final StringBuffer sb = new StringBuffer("OrderListInfo{");
        sb.append("pigSourceContent='").append(pigSourceContent).append('\'');
        sb.append(", saleDate='").append(saleDate).append('\'');
        sb.append(", turnFlag='").append(turnFlag).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
