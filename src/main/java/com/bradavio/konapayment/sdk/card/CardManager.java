package com.bradavio.konapayment.sdk.card;

import java.util.List;

/**
 * Card Manager class for, <br>
 * registering and getting CardDrivers <br>
 * registering and getting CardTransactionModules<br>
 * registering and getting CardReplenishmentModules<br>
 */
public class CardManager {

    /**
     * Only static members, so this class is never instantiated.
     */
    private CardManager(){
        super();
    }

    /**
     * This is the transaction manager reference
     */
    private static TransactionManager transactionManager;

    /**
     * @return transaction manager
     */
    public static TransactionManager getTransactionManager(){
        return transactionManager;
    }

    /**
     * Sets TransactionManager
     * @param transactionManager
     */
    public static void setTransactionManager(TransactionManager transactionManager) {
        CardManager.transactionManager = transactionManager;
    }

    /**
     * Registered driver which is supplied for all reference from the sdk
     */
    private static CardDriver loadedDriver;


    /**
     * The selected transaction module which is supplied for all reference from the sdk
     */
    private static CardTransactionModule selectedCardTransactionModule;

    /**
     * The selected replenishment module which is supplied for all reference from the sdk
     */
    private static CardReplenishmentModule selectedReplenishmentModule;


    /**
     * load all the cards
     * in order to call all the static blocks from installed cards;
     * loading stops at the first class that cannot be found
     * @param clazz list of clazz to be loaded at runtime
     */
    public static void loadInstalledCards(List<String> clazz) {

        try {
            for(String className : clazz) {
                // Class.forName runs each class's static block, and that is how a card registers
                // itself. A class is initialized only once, so naming it again does not register
                // it again.
                Class.forName(className);
            }
        } catch (ClassNotFoundException e) {
        }


    }

    /**
     * Loads the default transaction module based on specified case
     * @param defaultCardClazz caller will pass the clazz name for the default card
     * @param tokenManager default token manager
     */
    public static void loadDefaultTransactionModule(String defaultCardClazz, TransactionManager transactionManager, TokenManager tokenManager) {

        //Load driver

        try {
            // The default card's static block must call registerCard before the next line reads
            // loadedDriver. Otherwise a NullPointerException escapes, since only
            // ClassNotFoundException is caught.
            Class.forName(defaultCardClazz);

            // The module's static initialization must have set selectedCardTransactionModule, or
            // the next line throws NullPointerException.
            Class.forName(loadedDriver.getTransactionModuleClassName());

            // The parameter shadows the static transactionManager field, which this method leaves
            // unchanged.
            selectedCardTransactionModule.setTransactionManager(transactionManager);
            selectedCardTransactionModule.setTokenManager(tokenManager);

        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Default transaction module could not be loaded", e);
        }

    }

    /**
     * Loads the default replenishment module based on specified case
     * @param defaultCardClazz caller will pass the clazz name for the default card
     */
    public static void loadDefaultReplenishmentModule(String defaultCardClazz){

        //Load driver

        try {
            Class.forName(defaultCardClazz);
            // Depends on loadedDriver being set by the card class loaded just above.
            Class.forName(loadedDriver.getReplenishmentModuleClassName());

        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Default replenishment module could not be loaded", e);
        }

    }

    public static CardTransactionModule getSelectedCardTransactionModule() {
        return selectedCardTransactionModule;
    }
    public static void setSelectedCardTransactionModule(CardTransactionModule selectedCardDriver) {
        CardManager.selectedCardTransactionModule = selectedCardDriver;
    }

    /**
     * Registering is a way to map a card with a specific drivers
     * While registering a card means telling that which card will have
     * which driver to get some services from them
     *
     * @param card Card which should be registered, this goes in static block
     * @return always true
     */
    public static boolean registerCard(CardDriver card) {
        // There is only one driver slot, so the last registered card wins.
        loadedDriver = card;
        return true;
    }

    /**
     * Registering transaction/payment modules
     * This will override the existing transaction module
     * @param cardTransactionModule module to register
     */
    public static void registerTransactionModule(CardTransactionModule cardTransactionModule) {

        selectedCardTransactionModule = cardTransactionModule;

    }

    /**
     * Registering replenishment modules
     * This will override the existing replenishment module
     * @param cardReplenishmentModule module to register
     */
    public static void registerReplenishmentModule(CardReplenishmentModule cardReplenishmentModule) {
        selectedReplenishmentModule = cardReplenishmentModule;
    }

    /**
     * Returns the replenishment module
     * @return selected replenishment module
     */
    public static CardReplenishmentModule getSelectedReplenishmentModule() {
        return selectedReplenishmentModule;
    }
}
