/*
 * Wraps the sales home reply: Jackson reads the JSON "body" object into the nested SalesIndexInfo,
 * which holds the purchase quote and the order list, with unknown properties skipped at both
 * levels.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.OrderListInfo;
import com.alnevia.pigbaby.net.model.PigPurchaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 销售首页: the current pig purchase quote and the order list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SalesIndexResult extends BaseResult {

    @JsonProperty("body")
    private SalesIndexInfo body;

    public SalesIndexInfo getBody() {
        return body;
    }

    public void setBody(SalesIndexInfo body) {
        this.body = body;
    }

    /**
     * Static so Jackson can build it without an outer instance, and Serializable so the whole
     * reply can go through Java serialization along with BaseResult.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SalesIndexInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private PigPurchaseInfo pigPurchase;// 生猪报价
        /**
         * Null, not an empty list, when the reply omits orderList.
         */
        private List<OrderListInfo> orderList;// 订单列表

        public PigPurchaseInfo getPigPurchase() {
            return pigPurchase;
        }

        public void setPigPurchase(PigPurchaseInfo pigPurchase) {
            this.pigPurchase = pigPurchase;
        }

        public List<OrderListInfo> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListInfo> orderList) {
            this.orderList = orderList;
        }
    }
}
