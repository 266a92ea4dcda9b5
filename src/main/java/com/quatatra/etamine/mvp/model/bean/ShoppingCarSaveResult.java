/*
 * Result of a cart save, giving only the total product count as an int.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class ShoppingCarSaveResult implements Serializable {
    private int totalProductNumber;

    public int getTotalProductNumber() {
        return totalProductNumber;
    }
}
