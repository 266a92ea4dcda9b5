/*
 * Carries one product id string, set at construction and read through getProductId.
 */
package com.quatatra.etamine.mvp.data.event;

public class DeleteCompareSelectorEvent {
    private String productId;

    public DeleteCompareSelectorEvent(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
