/*
 * Write-only request listing order details together with a business source and business number.
 * Each detail holds an apply order number, an order number and an amount, all as text, and the
 * amount is not parsed or checked here.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.ArrayList;

public class PingAnPayUrlRequest {
    private ArrayList<OrderDetails> orderDetails;
    private String busiSource;
    private String businessNo;

    /**
     * The parameter type is ArrayList rather than List, so callers must pass that concrete class.
     */
    public void setOrderDetails(ArrayList<OrderDetails> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setBusiSource(String busiSource) {
        this.busiSource = busiSource;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public static class OrderDetails {
        private String applyOrderNo;
        private String orderNumber;
        private String orderAmount;

        public void setApplyOrderNo(String applyOrderNo) {
            this.applyOrderNo = applyOrderNo;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}
