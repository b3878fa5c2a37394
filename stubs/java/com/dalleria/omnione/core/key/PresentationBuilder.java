/*
 * Stand-in for the OmniOne SDK's presentation builder: the added credentials, each keeping only
 * the selected privacy items that the verifier's filter asks for.
 */
package com.dalleria.omnione.core.key;

import com.dalleria.omnione.core.data.iw.Unprotected;
import com.dalleria.omnione.core.data.iw.profile.Filter;
import com.dalleria.omnione.core.data.iw.v2.CredentialSubject;
import com.dalleria.omnione.core.data.iw.v2.VerifiableCredential;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PresentationBuilder {
    public enum PRESENTATION_TYPE {
        SIMPLE,
        COMPLEX
    }

    private final Map<VerifiableCredential, List<Unprotected>> added = new LinkedHashMap<>();

    public PresentationBuilder(PRESENTATION_TYPE type) {
    }

    public void addCredential(VerifiableCredential vc, List<Unprotected> selected) {
        added.put(vc, selected);
    }

    public List<VerifiableCredential> complete(Filter filter) {
        ArrayList<VerifiableCredential> out = new ArrayList<>();
        for (Map.Entry<VerifiableCredential, List<Unprotected>> e : added.entrySet()) {
            try {
                VerifiableCredential copy = new VerifiableCredential(e.getKey().toJson());
                CredentialSubject subject = copy.getCredentialSubject();
                List<Unprotected> kept = new ArrayList<>();
                for (Unprotected u : e.getValue()) if (filter == null || filter.accepts(u.getType())) kept.add(u);
                subject.setPrivacyList(kept);
                out.add(copy);
            } catch (JSONException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return out;
    }
}
