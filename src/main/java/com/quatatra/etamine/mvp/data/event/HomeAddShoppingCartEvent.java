/*
 * Holds a target View, a picture string and a cart number, all set once in the constructor; only
 * getters are exposed, so the values cannot change after creation.
 */
package com.quatatra.etamine.mvp.data.event;

import android.view.View;

/**
 * 抛事件 ， 商品加入购物车动画
 */
public class HomeAddShoppingCartEvent {

    private View targetView;
    private String picture ;
    private int cartNumber ;

    public HomeAddShoppingCartEvent(View targetView  , String picture , int cartNumber){
        this.targetView = targetView;
        this.picture = picture;
        this.cartNumber = cartNumber;
    }

    public View getTargetView() {
        return targetView;
    }

    public int getCartNumber() {
        return cartNumber;
    }

    public String getPicture(){
        return picture;
    }
}
