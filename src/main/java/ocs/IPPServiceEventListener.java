package ocs;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.service.callquest.CallQuestClientManager;
import com.pririra.service.callquest.infopush.IPPService;
import com.pririra.service.callquest.infopush.IPPServiceListener;
import com.pririra.service.callquest.infopush.InfoPushView;
import com.pririra.service.callquest.infopush.InfoPushViewData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

/** Shows the info push view that the server's answer names, or ends IPPService when there is none. */
public final class IPPServiceEventListener implements IPPServiceListener {
    private final IPPService service;

    public IPPServiceEventListener(IPPService service) {
        this.service = service;
    }

    @Override
    public void onServiceResult(ResponseModelData response, String resultCode) {
        IPPService.hideEmptyView(service);
        String url = response == null ? null : response.getUrl();
        if (StringUtil.isBlank(url)) {
            service.stopSelf();
            return;
        }
        InfoPushView view = new InfoPushView(service, CallQuestClientManager.getInstance().getPayloadData(), url);
        InfoPushViewData.setBannerWebView(view);
        view.show();
    }

    @Override
    public void onServiceFail(int resultCode) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + resultCode);
        IPPService.hideEmptyView(service);
        service.stopSelf();
    }
}
