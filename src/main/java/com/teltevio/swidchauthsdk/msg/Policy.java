package com.teltevio.swidchauthsdk.msg;

import java.util.List;
import java.util.Map;

/**
 * Authenticator policy of a request: sets of accepted and disallowed match criteria
 */
public class Policy {
    public List<List<Map<String, Object>>> accepted;
    public List<Map<String, Object>> disallowed;
}
