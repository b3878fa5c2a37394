/*
 * Maps each SELECT_MY_BANKING constant's ordinal to a case number: MY_ACCOUNT 1, OTHER_BANK 2,
 * ALL_ACCOUNT 3; unlisted constants stay 0.
 */
package com.ai.ui;

import kr.co.bratavex.omb.main.MainViewModel;

public class SelectMyBankingSwitchMap {
    public static final int[] $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_MY_BANKING = new int[MainViewModel.SELECT_MY_BANKING.values().length];

    static {
        // Each entry is guarded separately, so a constant missing at runtime throws
        // NoSuchFieldError, which is swallowed and leaves its slot 0.
        try {
            $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_MY_BANKING[MainViewModel.SELECT_MY_BANKING.MY_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_MY_BANKING[MainViewModel.SELECT_MY_BANKING.OTHER_BANK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$bratavex$omb$main$MainViewModel$SELECT_MY_BANKING[MainViewModel.SELECT_MY_BANKING.ALL_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
