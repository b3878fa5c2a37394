/*
 * Holds the attributes of a distinguished name, each prefilled with a default that its setter can
 * replace, and toString joins them into one comma-separated subject string. Callers override only
 * the fields they need and read the rest as defaults.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

public class CsrSubject implements Serializable {
    /**
     * Every field starts non-null, so an instance whose setters were never called still yields a
     * complete subject.
     */
    private String country = "KR";
    private String state = "Seoul";
    private String locality = "Example District";
    private String organization = "ExampleCorp";
    private String organizationUnit = "ExampleUnit";
    private String commonName = "www.sample-issuer.example";
    private String emailAddress = "contact@sample-issuer.example";

    public String getCommonName() {
        return commonName;
    }

    public String getCountry() {
        return country;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getLocality() {
        return locality;
    }

    public String getOrganization() {
        return organization;
    }

    public String getOrganizationUnit() {
        return organizationUnit;
    }

    public String getState() {
        return state;
    }

    /**
     * Setters accept any value, including null, without checks.
     */
    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setOrganizationUnit(String organizationUnit) {
        this.organizationUnit = organizationUnit;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CN=").append(commonName)
                .append(", OU=").append(organizationUnit)
                .append(", O=").append(organization)
                .append(", L=").append(locality)
                .append(", ST=").append(state)
                .append(", C=").append(country)
                .append(", EMAILADDRESS=").append(emailAddress);
        return builder.toString();
    }
}
