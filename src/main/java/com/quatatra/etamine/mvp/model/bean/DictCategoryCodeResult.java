/*
 * Parsed dictionary answer holding four lists of name and value entries, one list per category
 * key. A list is null when the answer lacks its key. Entries carry a client-side check flag.
 * deepClone gives a copy whose flag can be toggled while the original entry stays unchanged.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Dictionary entries per category code; the JSON keys are the category codes.
 */
public class DictCategoryCodeResult implements Serializable {

    /**
     * The upper-case field names are the JSON keys themselves, so renaming a field stops it being
     * filled.
     */
    private List<CRMCUSTOMERGRADEBean> B2B_ORDER_SHIPPING_ADDRESS_TAG_TYPE;
    private List<CRMCUSTOMERGRADEBean> QUOTATION_TYPE;
    private List<CRMCUSTOMERGRADEBean> IDENTITY_TYPE;
    private List<CRMCUSTOMERGRADEBean> INTEREST_TYPE;

    public List<CRMCUSTOMERGRADEBean> getB2B_ORDER_SHIPPING_ADDRESS_TAG_TYPE() {
        return B2B_ORDER_SHIPPING_ADDRESS_TAG_TYPE;
    }

    public List<CRMCUSTOMERGRADEBean> getQUOTATION_TYPE() {
        return QUOTATION_TYPE;
    }

    public List<CRMCUSTOMERGRADEBean> getIDENTITY_TYPE() {
        return IDENTITY_TYPE;
    }

    public List<CRMCUSTOMERGRADEBean> getINTEREST_TYPE() {
        return INTEREST_TYPE;
    }

    /**
     * Entry type for all four lists: a display name, a value and a selection flag.
     */
    public static class CRMCUSTOMERGRADEBean implements Serializable {
        private String name;
        private String value;
        /**
         * Client-side selection state.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * A fully separate copy, made through Java serialization.
         */
        public CRMCUSTOMERGRADEBean deepClone() throws IOException, ClassNotFoundException {
            // Writing the entry to a byte array and reading it back builds a new object that
            // shares no reference with this one. The check flag is copied as it stands.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // Every field must stay serializable; a field of a non-serializable type would make
            // this write throw an IOException.
            oos.writeObject(this);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            // The stream holds only the object written above, so the cast always matches.
            return (CRMCUSTOMERGRADEBean) ois.readObject();
        }
    }
}
