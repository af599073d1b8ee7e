/*
 * Holds one country entry of the raw list as three strings named after its keys. It is
 * Serializable, so an entry can be put into an Intent extra or a Bundle.
 */
package com.lorvirex.aiot.solista.bean;

import java.io.Serializable;

/**
 * One entry of the raw country list (JSON keys country_code, country_name_cn, country_name_en).
 */
public class CountryBean implements Serializable {
    private String country_code;
    private String country_name_cn;
    private String country_name_en;

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_name_cn() {
        return country_name_cn;
    }

    public void setCountry_name_cn(String country_name_cn) {
        this.country_name_cn = country_name_cn;
    }

    public String getCountry_name_en() {
        return country_name_en;
    }

    public void setCountry_name_en(String country_name_en) {
        this.country_name_en = country_name_en;
    }
}
