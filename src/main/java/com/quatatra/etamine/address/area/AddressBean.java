/*
 * Nests a province's cities, and each city's districts, as lists of serializable static classes.
 * The types hold data only, with one getter and setter per field and no checks, so nulls and empty
 * lists pass through as given. Putting an instance into a Bundle works only while the assigned
 * lists are serializable as well, as ArrayList is.
 */
package com.quatatra.etamine.address.area;

import java.io.Serializable;
import java.util.List;

/**
 * One province of the area tree, with its cities and their districts.
 */
public class AddressBean implements Serializable {
    /**
     * Code and name are separate strings; setting one never updates the other.
     */
    private String provinceCode;
    private String provinceName;
    /**
     * Null until setCites is called; the getter returns this same list object, so changes made
     * through it change this bean.
     */
    private List<CitesBean> cites;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CitesBean> getCites() {
        return cites;
    }

    public void setCites(List<CitesBean> cites) {
        this.cites = cites;
    }

    public static class CitesBean implements Serializable {
        private String cityCode;
        private String cityName;
        /**
         * This city's districts, held under the name countries; null until set.
         */
        private List<CountriesBean> countries;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<CountriesBean> getCountries() {
            return countries;
        }

        public void setCountries(List<CountriesBean> countries) {
            this.countries = countries;
        }

        /**
         * Leaf level of the tree: a district carries only a code and a name, with no further list.
         */
        public static class CountriesBean implements Serializable {
            private String countryCode;
            private String countryName;

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public String getCountryName() {
                return countryName;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }
        }
    }
}
