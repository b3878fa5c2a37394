/*
 * Starts the profile lookup after a DID registration check. For a registered SP DID it fetches
 * that DID's documents through a ProfileFetchCallback, which later reads this object's fetch,
 * profileKey and callback fields. An unregistered DID, or a failed check, is reported to the
 * caller's ProfileCallBack as a message string.
 */
package com.dalleria.omnione.core.key;

import com.dalleria.omnione.core.exception.IWCommonException;
import com.dalleria.omnione.core.exception.IWErrorCode;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.util.json.GsonWrapper;

class ProfileRegistrationCheckCallback implements BCFetchInterface.DIDRegistrationCheckCallBack {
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
            this.fetch.getDIDs(this.spDid, new ProfileFetchCallback(this));
        } else {
            IWException error = new IWException(IWErrorCode.ERR_CODE_BCFETCH_UNREGISTERED_SP_DID);
            // The error object only supplies its code and message for the joined text; it is never
            // thrown, so the caller learns of the unregistered SP DID only through this string.
            this.callback.failure(IWCommonException.decodeString("") + error.getErrorCode() + GsonWrapper.decodeString("") + error.getErrorMsg());
        }
    }

    ProfileRegistrationCheckCallback(BCFetch fetch, String spDid, String profileKey, FetchRequest request, BCFetchInterface.ProfileCallBack callback) {
        this.fetch = fetch;
        this.spDid = spDid;
        this.profileKey = profileKey;
        this.request = request;
        this.callback = callback;
    }
}
