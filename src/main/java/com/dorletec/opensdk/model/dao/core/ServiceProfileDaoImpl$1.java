/*
 * Holds a lookup table that maps each ServiceProfileType ordinal to a small case number, so a
 * switch over the profile type can dispatch by array index. The table is filled once, in the
 * static initializer. KONA_PREPAY is the only entry set, to 1, and every other ordinal keeps the
 * default 0.
 */
package com.dorletec.opensdk.model.dao.core;

import com.dorletec.opensdk.enums.ServiceProfileType;

class ServiceProfileDaoImpl$1 {
    public static int opaqueCounterThree;
    /**
     * Indexed by ServiceProfileType.ordinal() and sized to values().length, so every constant has
     * a slot; a 0 entry means no case number was given.
     */
    static final int[] $SwitchMap$com$dorletec$opensdk$enums$ServiceProfileType;
    public static int opaqueCounterFour;
    public static int opaqueCounterFive;
    public static int opaqueCounterSix;

    public static int constantTen() {
        return 10;
    }

    static {
        ServiceProfileDaoImpl$1.opaqueCounterSix = 1;
        ServiceProfileDaoImpl$1.opaqueCounterThree = 2;
        ServiceProfileDaoImpl$1.opaqueCounterFour = 19;
        $SwitchMap$com$dorletec$opensdk$enums$ServiceProfileType = new int[ServiceProfileType.values().length];
        if ((ServiceProfileDaoImpl$1.opaqueCounterSix + ServiceProfileDaoImpl$1.opaqueCounterFour) * ServiceProfileDaoImpl$1.opaqueCounterFour % ServiceProfileDaoImpl$1.opaqueCounterThree != ServiceProfileDaoImpl$1.opaqueCounterFive) {
            ServiceProfileDaoImpl$1.opaqueCounterFour = 9;
            ServiceProfileDaoImpl$1.opaqueCounterFive = constantTen();
        }
        try {
            // The catch for NoSuchFieldError lets class initialization finish even if the enum
            // loaded at runtime lacks KONA_PREPAY; that slot then stays 0.
            $SwitchMap$com$dorletec$opensdk$enums$ServiceProfileType[ServiceProfileType.KONA_PREPAY.ordinal()] = 1;
            if (ServiceProfileDaoImpl$1.opaqueCounterFour * (ServiceProfileDaoImpl$1.opaqueCounterSix + ServiceProfileDaoImpl$1.opaqueCounterFour) % ServiceProfileDaoImpl$1.opaqueCounterThree != 0) {
                ServiceProfileDaoImpl$1.opaqueCounterFour = 46;
                ServiceProfileDaoImpl$1.opaqueCounterSix = constantTen();
            }
        } catch (NoSuchFieldError e) {
        }
    }

}
