/*
 * A class with no fields, so only its type conveys anything.
 */
package com.quatatra.etamine.mvp.data.event;

public class RefreshShoppingCarSelectorEvent {



    public RefreshShoppingCarSelectorEvent(){
    }

}
