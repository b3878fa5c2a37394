package com.dorletec.opensdk.model.dao.interfaces;

import com.dorletec.opensdk.model.data.SeData;

/**
 * Interfaces of Secure Element
 */
public interface SeModelDao {
    /**
     * Set default HCE service
     *
     * @param defaultService String default service name
     */
    void setDefaultHCEService(String defaultService);

    /**
     * Save Secure Element Data
     *
     * @param seData {@link SeData} data for secure element
     */
    Long save(SeData seData);

}
