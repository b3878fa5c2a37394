package com.ai.ui;

import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;

// Ordinal lookup table for switches over SelfCertViewModel.USER_CERT
public class UserCertSwitchMap {
    public static final int[] $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT = new int[SelfCertViewModel.USER_CERT.values().length];

    static {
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
    }
}
