package com.quatatra.etamine.mvp.model.bean;

/**
 * OCR request: either the licence picture or the ID card front picture is set.
 */
public class OcrCreditRequestBean {
    private String corpCertPicUrl;
    private String cstIdNumberFacePicUrl;
    private String operator;
    private Integer busiSource;

    public void setCorpCertPicUrl(String corpCertPicUrl) {
        this.corpCertPicUrl = corpCertPicUrl;
    }

    public void setCstIdNumberFacePicUrl(String cstIdNumberFacePicUrl) {
        this.cstIdNumberFacePicUrl = cstIdNumberFacePicUrl;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setBusiSource(Integer busiSource) {
        this.busiSource = busiSource;
    }
}
