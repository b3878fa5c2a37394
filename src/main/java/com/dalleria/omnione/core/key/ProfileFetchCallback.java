/*
 * Second step of the profile lookup. Once the SP's DID documents arrive, it asks for the profile
 * filter under the owner's profileKey and passes itself and the documents to a
 * ProfileFilterCallback.
 */
package com.dalleria.omnione.core.key;

import com.dalleria.omnione.core.data.did.DIDs;
import com.dalleria.omnione.core.exception.IWException;

class ProfileFetchCallback implements BCFetchInterface.DIDsCallBack {
    final ProfileRegistrationCheckCallback owner;

    ProfileFetchCallback(ProfileRegistrationCheckCallback owner) {
        this.owner = owner;
    }

    public void failure(String message) {
        this.owner.callback.failure(message);
    }

    public void success(DIDs dids) throws IWException {
        this.owner.fetch.getProfileFilter(this.owner.profileKey, new ProfileFilterCallback(this, dids));
    }
}
