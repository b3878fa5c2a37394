// Stand-in for the Cellfie gateway SDK (no registry serves it): told of a gateway call's answer.
package com.velderia.cellfiegw;

import com.velderia.cellfiegw.proxy.HostMessage;

public interface GatewayListener {
    void msgResponse(Object response);

    void onFailure(HostMessage message);
}
