package com.dalvebex.reader.model;

/** The fields of a read card, as uploaded. */
public class IdDataDto {
    private final String idType;
    private final String name;
    private final String rrn;
    private final String issueDate;
    private final String licenseNumber;
    private final boolean complete;

    public IdDataDto(String idType, String name, String rrn, String issueDate, String licenseNumber, boolean complete) {
        this.idType = idType;
        this.name = name;
        this.rrn = rrn;
        this.issueDate = issueDate;
        this.licenseNumber = licenseNumber;
        this.complete = complete;
    }

    public String getIdType() {
        return idType;
    }
}
