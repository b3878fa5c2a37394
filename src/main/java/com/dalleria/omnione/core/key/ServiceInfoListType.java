/*
 * Gson TypeToken subclass that carries the generic type List<ServiceInfo>, so a JSON array can be
 * parsed into a typed list.
 */
package com.dalleria.omnione.core.key;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ServiceInfoListType extends TypeToken<List<ServiceInfo>> {
    final BCFetch fetch;

    ServiceInfoListType(BCFetch fetch) {
        this.fetch = fetch;
    }
}
