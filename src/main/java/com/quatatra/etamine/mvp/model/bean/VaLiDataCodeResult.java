/*
 * Result with a code id and a code image String, both with getters only; Serializable.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class VaLiDataCodeResult implements Serializable {
    private String codeId;
    private String codeImage;

    public String getCodeId() {
        return codeId;
    }

    public String getCodeImage() {
        return codeImage;
    }
}
