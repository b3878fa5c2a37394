/*
 * Three case-number tables for switches over SelfCertViewModel.DEVICE_CERT,
 * SelfCertViewModel.USER_CERT and MainViewModel.SELECT_GNB. Each array has one slot per enum
 * constant, indexed by ordinal. The static block fills the DEVICE_CERT table with 1 to 5, the
 * USER_CERT table with 1 to 7 and the SELECT_GNB table with 1 to 5, in the order shown. A switch
 * reads table[constant.ordinal()] and branches on that number, so its case numbers stay fixed even
 * if the enum constants are reordered.
 */
package com.ai.ui;

import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;

// Ordinal lookup tables for switches over the self-cert and GNB enums
public class SelfCertSwitchMaps {
    /**
     * This table is created in its field initializer. Field initializers and static blocks run in
     * textual order, so it exists before the static block fills it.
     */
    public static final int[] $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT = new int[SelfCertViewModel.DEVICE_CERT.values().length];
    /**
     * This field is left unassigned here and created inside the static block after the DEVICE_CERT
     * table is filled. Being final, it must be assigned exactly once there.
     */
    public static final int[] $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT;
    /**
     * Like the USER_CERT table, this one is created in the static block, after the USER_CERT
     * entries are filled.
     */
    public static final int[] $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_GNB;

    static {
        try {
            // Each assignment is wrapped on its own, so a constant missing at run time only leaves
            // its slot at 0. A switch then matches no case for it and falls to default.
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT[SelfCertViewModel.DEVICE_CERT.MOBILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT[SelfCertViewModel.DEVICE_CERT.ARS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT[SelfCertViewModel.DEVICE_CERT.ID_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT[SelfCertViewModel.DEVICE_CERT.ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT[SelfCertViewModel.DEVICE_CERT.CERTIFICATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // USER_CERT maps seven constants, MOBILE = 1 through BIOMETRIC = 7. PIN and BIOMETRIC have
        // no entry in the DEVICE_CERT table.
        $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT = new int[SelfCertViewModel.USER_CERT.values().length];
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.MOBILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.ARS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.ID_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.CERTIFICATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.PIN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.BIOMETRIC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // For example, if MY_DATA has ordinal 3, slot 3 holds 4 and a switch on MY_DATA jumps to
        // case 4.
        $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_GNB = new int[MainViewModel.SELECT_GNB.values().length];
        try {
            $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_GNB[MainViewModel.SELECT_GNB.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_GNB[MainViewModel.SELECT_GNB.BANKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_GNB[MainViewModel.SELECT_GNB.PRODUCT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_GNB[MainViewModel.SELECT_GNB.MY_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_GNB[MainViewModel.SELECT_GNB.MENU.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
