/*
 * Holds the home screen's LiveData holders and starts two Retrofit requests, one for the home data
 * and one for the personal message data. Each request first shows the progress dialog when the
 * context is a BaseActivity. It then enqueues a callback built with this view model and the
 * context, so the method returns before any response arrives. One instance is shared through
 * getInstance, but the public constructor still lets other instances be made.
 */
package kr.co.bratavex.omb.main.home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.main.home.HomePersonMsgResponse;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.main.home.ext.ProdList;
import kr.co.bratavex.omb.data.main.home.ext.PtctEvtTimeArea;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class HomeViewModel extends CommonViewModel {

    /**
     * Public and replaceable through the setters below; an observer watches whichever holder
     * object was current when it subscribed.
     */
    public MutableLiveData<HomeResponse> res = new MutableLiveData<>();
    public MutableLiveData<HomePersonMsgResponse> resPersonMsg = new MutableLiveData<>();
    public MutableLiveData<PtctEvtTimeArea> ptctEvtTimeArea = new MutableLiveData<>();
    public MutableLiveData<List<ProdList>> prodList = new MutableLiveData<>();
    public MutableLiveData<String> elecContUrl = new MutableLiveData<>();

    private final String TAG = "HomeRetrofit";

    private static HomeViewModel instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static HomeViewModel getInstance() {
        if (instance == null) {
            instance = new HomeViewModel();
        }
        return instance;
    }


    public void getHomeData(final Context context){
        AppLogger.log(PtctEvtTimeArea.decodeXorString(""), FakeFinderData.decodeString(""));
        AppLogger.trace(PtctEvtTimeArea.decodeXorString(""));
        // Only a BaseActivity offers the progress dialog; any other context sends the request
        // without one.
        if (context instanceof BaseActivity){
            ((BaseActivity) context).showProgressDialog();
        }
        // enqueue runs the request asynchronously; TabFragment receives the outcome along with
        // this view model and the context.
        CommonAPIService.getRetrofit().getSubUrl("/ib20/act/SWBAPPHOM000_00AM").enqueue(new TabFragment(this,context));
    }

    public void getHomePersonMsgData(final Context context){
        AppLogger.log(FakeFinderData.decodeString(""),PtctEvtTimeArea.decodeXorString(""));
        AppLogger.trace(FakeFinderData.decodeString(""));
        if (context instanceof BaseActivity){
            ((BaseActivity) context).showProgressDialog();
        }
        // Same flow as getHomeData against the second endpoint, with PersonMsgCallback handling
        // the result.
        CommonAPIService.getRetrofit().getSubUrl("/ib20/act/SWBAPPHOM000_01AM").enqueue(new PersonMsgCallback(this, context));

    }

    public HomeViewModel() {

    }

    public MutableLiveData<HomeResponse> getRes() {
        return res;
    }
    /**
     * Replacing a holder does not move existing observers; they stay attached to the old object
     * and miss values posted to the new one.
     */
    public void setRes(MutableLiveData<HomeResponse> res) {
        this.res = res;
    }
    public void setProdList(MutableLiveData<List<ProdList>> prodList) {
        this.prodList = prodList;
    }
    public void setResPersonMsg(MutableLiveData<HomePersonMsgResponse> resPersonMsg) {
        this.resPersonMsg = resPersonMsg;
    }
    public MutableLiveData<HomePersonMsgResponse> getResPersonMsg() {
        return resPersonMsg;
    }
    public MutableLiveData<PtctEvtTimeArea> getPtctEvtTimeArea() {
        return ptctEvtTimeArea;
    }
    public MutableLiveData<String> getElecContUrl() {
        return elecContUrl;
    }
    public MutableLiveData<List<ProdList>> getProdList() {
        return prodList;
    }
    public void setElecContUrl(MutableLiveData<String> elecContUrl) {
        this.elecContUrl = elecContUrl;
    }
    public void setPtctEvtTimeArea(MutableLiveData<PtctEvtTimeArea> ptctEvtTimeArea) {
        this.ptctEvtTimeArea = ptctEvtTimeArea;
    }


}
