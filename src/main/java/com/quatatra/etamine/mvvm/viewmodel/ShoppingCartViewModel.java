package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.mvvm.BaseViewModel;

/**
 * @description: 购物车 相关ViewModel (the cart itself is loaded by the Flutter page)
 **/
public class ShoppingCartViewModel extends BaseViewModel {
}
