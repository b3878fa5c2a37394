package com.teltevio.swidchauthsdk.msg.client;

import com.google.gson.Gson;
import com.teltevio.swidchauthsdk.msg.AuthenticationRequest;
import com.teltevio.swidchauthsdk.msg.ChannelBinding;
import com.teltevio.swidchauthsdk.msg.DeregistrationRequest;
import com.teltevio.swidchauthsdk.msg.RegistrationRequest;

/**
 * A UAF message as the client receives it: {"uafProtocolMessage": "..."} around an array of requests
 */
public class UAFMessage {
    public String uafProtocolMessage;
    public RegistrationRequest[] registrationRequests;
    public AuthenticationRequest[] authenticationRequests;
    public DeregistrationRequest[] deregistrationRequests;
    public ChannelBinding channelBinding;

    private static final Gson gson = new Gson();

    public void loadFromJson(String json) {
        uafProtocolMessage = gson.fromJson(json, UAFMessage.class).uafProtocolMessage;
    }

    public void loadFromJsonRegistrationRequests(String json) {
        registrationRequests = gson.fromJson(json, RegistrationRequest[].class);
    }

    public void loadFromJsonAuthenticationRequests(String json) {
        authenticationRequests = gson.fromJson(json, AuthenticationRequest[].class);
    }

    public void loadFromJsonDeRegistrationRequests(String json) {
        deregistrationRequests = gson.fromJson(json, DeregistrationRequest[].class);
    }

    public void loadFromJsonChannelBinding(String json) {
        channelBinding = gson.fromJson(json, ChannelBinding.class);
    }
}
