/*
 * Handles the answer to a DID registration check. A registered SP DID leads to a fetch of that
 * DID's documents through the held BCFetch, and this object is handed on to a DidsFetchCallback.
 * An unregistered DID, or a failed check, ends the chain at the caller's ProfileCallBack with a
 * message string.
 */
package com.dalleria.omnione.core.key;

import com.dalleria.omnione.core.exception.IWErrorCode;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.data.IWKdf;

class DidRegistrationCheckCallback implements BCFetchInterface.DIDRegistrationCheckCallBack {
    final BCFetch fetch;
    final String spDid;
    final String profileKey;
    final FetchRequest request;
    final BCFetchInterface.ProfileCallBack callback;

    @Override
    public void failure(String message) {
        this.callback.failure(message);
    }

    @Override
    public void success(boolean registered) throws IWException {
        if (registered) {
            this.fetch.getDIDs(this.spDid, new DidsFetchCallback(this));
        } else {
            IWException error = new IWException(IWErrorCode.ERR_CODE_BCFETCH_UNREGISTERED_SP_DID);
            // The exception is built only to read its code and message and is never thrown, so the
            // joined string is the caller's only signal.
            this.callback.failure(IWKdf.decodeString("") + error.getErrorCode() + IWRecoveryManagerImpl.decodeString("") + error.getErrorMsg());
        }
    }

    DidRegistrationCheckCallback(BCFetch fetch, String spDid, String profileKey, FetchRequest request, BCFetchInterface.ProfileCallBack callback) {
        this.fetch = fetch;
        this.spDid = spDid;
        this.profileKey = profileKey;
        this.request = request;
        this.callback = callback;
    }
}
