/*
 * Lookup tables that turn the ordinal of a SelfCertViewModel.USER_CERT,
 * SelfCertViewModel.DEVICE_CERT or IntroViewModel.NET_FUNNEL_STATE constant into a small fixed
 * case number. Code can then switch on that number instead of the enum itself. Each array is sized
 * to its enum's values().length and filled once in the static block. Slots never assigned stay 0,
 * a value no mapped constant uses.
 */
package com.ai.ui;

import kr.co.bratavex.omb.view.intro.IntroViewModel;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;

public class SwitchMaps {
    /**
     * USER_CERT map: NONE 1, REQUEST 2, PROGRESS 3, SUCCESS 4, FAIL 5, CANCEL 6. For example, if
     * CANCEL has ordinal 5, slot 5 holds 6.
     */
    public static final int[] $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT = new int[SelfCertViewModel.USER_CERT.values().length];
    public static final int[] $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT;
    public static final int[] $SwitchMap$kr$co$bratavex$omb$view$intro$IntroViewModel$NET_FUNNEL_STATE;

    static {
        // Each assignment is guarded on its own. A constant absent from the enum at run time
        // raises NoSuchFieldError, which is caught and leaves only that slot at 0, while the other
        // entries are still filled and the class still loads.
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.FAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$USER_CERT[SelfCertViewModel.USER_CERT.CANCEL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // DEVICE_CERT map: NONE 1, REGISTER 2, PROGRESS 3, SUCCESS 4, FAIL 5. The array is created
        // here in the static block, after the USER_CERT entries.
        $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT = new int[SelfCertViewModel.DEVICE_CERT.values().length];
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT[SelfCertViewModel.DEVICE_CERT.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT[SelfCertViewModel.DEVICE_CERT.REGISTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT[SelfCertViewModel.DEVICE_CERT.PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT[SelfCertViewModel.DEVICE_CERT.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$selfcert$SelfCertViewModel$DEVICE_CERT[SelfCertViewModel.DEVICE_CERT.FAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // NET_FUNNEL_STATE map: WAIT 1, PASS 2, BLOCK 3.
        $SwitchMap$kr$co$bratavex$omb$view$intro$IntroViewModel$NET_FUNNEL_STATE = new int[IntroViewModel.NET_FUNNEL_STATE.values().length];
        try {
            $SwitchMap$kr$co$bratavex$omb$view$intro$IntroViewModel$NET_FUNNEL_STATE[IntroViewModel.NET_FUNNEL_STATE.WAIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$intro$IntroViewModel$NET_FUNNEL_STATE[IntroViewModel.NET_FUNNEL_STATE.PASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$view$intro$IntroViewModel$NET_FUNNEL_STATE[IntroViewModel.NET_FUNNEL_STATE.BLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
