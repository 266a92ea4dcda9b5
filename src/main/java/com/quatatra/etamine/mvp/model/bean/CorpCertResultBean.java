package com.quatatra.etamine.mvp.model.bean;

/**
 * OCR result of a business licence (reg*) or an ID card front (idcardNum).
 */
public class CorpCertResultBean {
    private String regName;
    private String regCode;
    private String regAddress;
    private String regLegalPerson;
    private String idcardNum;

    public String getRegName() {
        return regName;
    }

    public String getRegCode() {
        return regCode;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public String getRegLegalPerson() {
        return regLegalPerson;
    }

    public String getIdcardNum() {
        return idcardNum;
    }
}
