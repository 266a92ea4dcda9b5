/*
 * Holds one ProductBean for a compare selector; the package-private field stays null until
 * setProductBean is called.
 */
package com.quatatra.etamine.mvp.model.bean;

public class CompareGoodsSelectorBean {

    ProductBean productBean;

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }
}
