// Stand-in for the ReActiveAndroid ORM (not served by any registry): what a foreign key does when
// the row it points at is deleted.
package com.reactiveandroid.annotation;

public enum ForeignKeyAction {
    NO_ACTION("NO ACTION"), CASCADE("CASCADE");

    public final String sql;

    ForeignKeyAction(String sql) {
        this.sql = sql;
    }
}
