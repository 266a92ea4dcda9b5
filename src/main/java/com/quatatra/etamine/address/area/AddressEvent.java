package com.quatatra.etamine.address.area;

/**
 * The picked area as a JSON array of {"name", "id"} objects: province, city, district.
 */
public class AddressEvent {
    private String address;

    public AddressEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
