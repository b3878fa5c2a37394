/*
 * Carries a barcode string and an EMV QR code string, both fixed at construction, together with a
 * mutable long atcTimeToLive, as a serializable value. Only atcTimeToLive has a setter, so barcode
 * and emvQrCode can change only through the constructor. Accessors also evaluate arithmetic on the
 * static returnTwentyFive/One/Two helpers, and none of it alters the value handled.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

public class QrBarcodeData implements Serializable {

    /**
     * Both arguments are stored as given, null included; atcTimeToLive starts at 0 until
     * setAtcTimeToLive is called.
     */
    public QrBarcodeData(String barcode, String emvQrCode) {
        this.barcode = barcode;
        this.emvQrCode = emvQrCode;
    }

    public long getAtcTimeToLive() {
        int i = (returnTwentyFive() + returnOne()) * returnTwentyFive()
                % returnTwo();
        returnZero();
        int i1 = (returnTwentyFive() + returnOne()) * returnTwentyFive()
                % returnTwo();
        returnZero();
        return atcTimeToLive;
    }

    public void setAtcTimeToLive(long atcTimeToLive) {
        this.atcTimeToLive = atcTimeToLive;
        int twentyFive = returnTwentyFive();
        int i = twentyFive * (returnOne() + twentyFive) % returnTwo();
        int twentyFive1 = returnTwentyFive();
        int i1 = twentyFive1 * (returnOne() + twentyFive1)
                % returnTwo();
    }

    public String getBarcode() {
        int twentyFive = returnTwentyFive();
        int i = twentyFive * (returnOne() + twentyFive) % returnTwo();
        int twentyFive1 = returnTwentyFive();
        int i1 = twentyFive1 * (returnOne() + twentyFive1)
                % returnTwo();
        return barcode;
    }

    public String getEmvQrCode() {
        // (25 + 1) * 25 % 2 = 650 % 2 = 0, so the test is false and emvQrCode is returned without
        // entering the block.
        if ((returnTwentyFive() + returnOne()) * returnTwentyFive() % returnTwo()
                != returnZero()) {
            int i = (returnTwentyFive() + returnOne()) * returnTwentyFive()
                    % returnTwo();
            returnZero();
        }
        return emvQrCode;
    }

    private String barcode;
    private String emvQrCode;
    private long atcTimeToLive;


    public static int returnZero (){

        return 0;

    }

    public static int returnOne(){

        return 1;
    }

    public static int returnTwo(){

        return 2;
    }

    public static int returnTwentyFive(){
        return 25;
    }


}
