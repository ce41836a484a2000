/*
 * Gson fills these private fields by matching JSON keys to field names, so a renamed field
 * silently stays null. Every value arrives as a String, latitude and longitude included, and only
 * getters are exposed.
 */
package com.quarelia.wificonnectnew.Model;

/** The geolocation server's answer for an address, read by Gson. */
public class IPINFO {
    private String status;
    private String country;
    private String regionName;
    private String city;
    private String lat;
    private String lon;
    private String timezone;

    public String getStatus() {
        return status;
    }

    public String getCountry() {
        return country;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCity() {
        return city;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getTimezone() {
        return timezone;
    }
}
