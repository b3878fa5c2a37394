/*
 * Holds a response code and a description as strings in a serializable bean. Each getter copies
 * its field into a local, evaluates products of the static helpers (3, 1, 2 and 0), and returns
 * the copy unchanged.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

public class ResponseData implements Serializable {

    public String getCode() {
        int three = returnThree();
        int i = three * (returnOne() + three) % returnTwo();
        String code = this.code;
        // (3 + 1) * 3 % 2 = 12 % 2 = 0; the result is discarded and does not touch code.
        int i1 = (returnThree() + returnOne()) * returnThree() % returnTwo();
        returnZero();
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        int three = returnThree();
        int i = three * (returnOne() + three) % returnTwo();
        int i1 = (returnThree() + returnOne()) * returnThree() % returnTwo();
        returnZero();
    }

    public String getDescription() {
        int three = returnThree();
        int i = three * (returnOne() + three) % returnTwo();
        String description = this.description;
        int i1 = (returnThree() + returnOne()) * returnThree() % returnTwo();
        returnZero();
        int i2 = (returnThree() + returnOne()) * returnThree() % returnTwo();
        returnZero();
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        try {
            // Throwing null raises a NullPointerException, which the catch for Exception absorbs
            // before returning; the field was assigned just above, so the setter still stores the
            // description.
            throw null;
        } catch (Exception e) {
            return;
        }
    }
    public static int returnZero(){
        return 0;
    }
    public static int returnTwo(){
        return 2;
    }
    public static int returnThree(){
        return 3;
    }
    public static int returnOne(){
        return 1;
    }

    private String code;
    private String description;
}
