/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served): one location fix.
 */
package com.baidu.location;

/**
 * Holds only coordinates, city and district, while the Baidu class also carries values such as
 * accuracy radius, address text and location type.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;

    public BDLocation(double latitude, double longitude, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
