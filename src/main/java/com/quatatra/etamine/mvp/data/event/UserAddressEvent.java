/*
 * Wraps one UserAddressBean, set once in the constructor and only read back through its getter.
 */
package com.quatatra.etamine.mvp.data.event;

import com.quatatra.etamine.address.bean.UserAddressBean;

public class UserAddressEvent {
    private UserAddressBean bean;

    public UserAddressEvent(UserAddressBean bean) {
        this.bean = bean;
    }

    public UserAddressBean getBean() {
        return bean;
    }
}
