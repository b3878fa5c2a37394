/*
 * Extends the failure callback with onInternal, a second callback that carries no data.
 */
package com.dorletec.opensdk.callbacks;

public interface OnKonaBaseWithIntlListener extends OnKonaBaseListener {

    void onInternal();
}
