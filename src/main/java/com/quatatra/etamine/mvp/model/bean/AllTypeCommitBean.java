/*
 * Serializable holder of one int, mountType, which can be set by a constructor or by the setter.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class AllTypeCommitBean implements Serializable {
    private int mountType;

    /**
     * Leaves mountType at the int default, 0.
     */
    public AllTypeCommitBean() {
    }

    public AllTypeCommitBean(int mountType) {
        this.mountType = mountType;
    }

    public int getMountType() {
        return mountType;
    }

    public void setMountType(int mountType) {
        this.mountType = mountType;
    }
}
