/*
 * Holds one int cart count that is fixed at construction and read through getCartCount, since
 * there is no setter.
 */
package com.quatatra.etamine.mvp.data.event;

public class RefreshHomeShoppingCartCountEvent {

        private int cartCount;

        public RefreshHomeShoppingCartCountEvent(int cartCount) {
            this.cartCount = cartCount;
        }

        public int getCartCount(){
            return  cartCount;
        }
}
