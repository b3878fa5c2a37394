package com.dorletec.opensdk.callbacks;

public interface OnKonaBaseListener {

    /**
     * Callback listener per error handling. restituisce il codice di errore e il messaggio di errore;
     */
    void onFailure(String code, String message);
}
