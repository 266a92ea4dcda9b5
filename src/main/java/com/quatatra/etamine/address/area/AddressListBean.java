/*
 * Holds the area data as three flat lists rather than a nested tree. DialogBottomAddressFragment
 * rebuilds each level by filtering the next list for items whose parent id equals the id picked
 * one level up. Sending it through a Bundle relies on the list objects being serializable too.
 */
package com.quatatra.etamine.address.area;

import java.io.Serializable;
import java.util.List;

/**
 * The area tree flattened into three lists; each item points at its parent through aboveId.
 */
public class AddressListBean implements Serializable {
    private List<AddressItemBean> province;
    private List<AddressItemBean> city;
    private List<AddressItemBean> district;

    public List<AddressItemBean> getProvince() {
        return province;
    }

    public void setProvince(List<AddressItemBean> province) {
        this.province = province;
    }

    public List<AddressItemBean> getCity() {
        return city;
    }

    public void setCity(List<AddressItemBean> city) {
        this.city = city;
    }

    public List<AddressItemBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<AddressItemBean> district) {
        this.district = district;
    }

    public static class AddressItemBean implements Serializable {
        /**
         * Compared with String.equals, so a child shows under a parent only on an exact string
         * match; provinces are listed without any filter, so this value is never read for them.
         */
        private String aboveId;
        private String id;
        private String name;

        public String getAboveId() {
            return aboveId;
        }

        public void setAboveId(String aboveId) {
            this.aboveId = aboveId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
