/*
 * Named feature bits that a license can grant: LicenseManager matches each name against the option
 * strings and adds the value into its flag sum.
 */
package com.quarira.transkey.support;

public enum PatternFlag {
    PATTERN(1, "PATTERN");

    final int value;
    private final String name;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    PatternFlag(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
