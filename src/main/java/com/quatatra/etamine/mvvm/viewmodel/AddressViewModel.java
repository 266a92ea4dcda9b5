package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.mvvm.BaseViewModel;

/**
 * @description: 地址 相关ViewModel
 **/
public class AddressViewModel extends BaseViewModel {
}
