/*
 * Requests a card profile change for each card that the local store lists as not yet downloaded,
 * using the caller's header credentials. doInBackground takes the HeaderData from its first
 * parameter, passes it to reDownloadCards and returns an empty string, which onPostExecute
 * ignores. reDownloadCards does nothing unless both the auth token and the getMpaId() value are
 * present. When both are present, it makes one changeCardProfile call per listed card, passing
 * that card's PAR and prepaid type.
 */
package com.dorletec.opensdk.presenter.async;

import android.text.TextUtils;

import com.dorletec.konasdk.BaseApiTask;
import com.dorletec.opensdk.callbacks.OnSdkListener;
import com.dorletec.opensdk.model.dao.core.ChangeDeviceCardInfoDaoImpl;
import com.dorletec.opensdk.model.data.ChangeDeviceCardInfoData;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.presenter.action.KonaPresenter;

public class RedownloadAsyncTask extends BaseApiTask {
    
    /**
     * These fields are static, so every instance on every thread shares them. The methods here
     * only compare and reassign them and never pass them into the card requests.
     */
    public static int stateA = 28, stateB, stateC = 1, modulus4 = 2;
    
    public static int getOne3()
    {
        return 1;
    }
    
    public static int getTwo3()
    {
        return 2;
    }
    
    public static int getFiftyNine()
    {
        return 59;
    }
    
    public static int getZero3()
    {
        return 0;
    }
    
    @Override
    public void onPreExecute() {
        if (((stateA + getOne3()) * stateA) % modulus4 == stateB)
        {
            
        } else
        {
            if ((stateA * (getOne3() + stateA)) % modulus4 != 0)
            {
                stateA = getFiftyNine();
                stateB = 47;
            }
            
            stateA = getFiftyNine();
            stateB = 99;
        }

    }

    @Override
    public Object doInBackground(Object... params) {
        // Only the first argument is read. An empty params array throws
        // ArrayIndexOutOfBoundsException, and a value that is not a HeaderData fails at the cast
        // below with ClassCastException.
        Object param = params[0];
        if (((stateA + stateC) * stateA) % modulus4 != stateB)
        {
            stateA = 97;
            stateB = getFiftyNine();
        }
        HeaderData headerData = (HeaderData) param;
        if ((stateA * (stateC + stateA)) % modulus4 == 0)
        {
            
        } else
        {
            stateA = 56;
            stateB = getFiftyNine();
        }
        
        reDownloadCards(headerData);
        if (((stateA + stateC) * stateA) % modulus4 != stateB)
        {
            stateA = getFiftyNine();
            stateB = getFiftyNine();
        }
        // The empty string carries no outcome, because per-card results are never collected.
        return "";
    }

    @Override
    public void onPostExecute(Object result) {
    }

	public void reDownloadCards(HeaderData headerData)
	{
		// TextUtils.isEmpty treats null and an empty string the same way, so a missing token or
		// mpa id skips the whole pass before the card store is queried.
		if (TextUtils.isEmpty(headerData.getXAuthToken()) || TextUtils.isEmpty(headerData.getMpaId())) return;
		
		// Each card in the returned list gets its own request, in list order. An empty list means
		// no request is made.
		for(final ChangeDeviceCardInfoData cardData : ChangeDeviceCardInfoDaoImpl.getInstance().getNotDownloadedCardList())
		{
		    if ((((stateA + getOne3()) * stateA) % getTwo3()) == stateB)
            {
                
            } else
            {
                stateA = getFiftyNine();
                stateB = getFiftyNine();
            }
			// All three callbacks are empty, so success, failure and internal outcomes are
			// dropped. This method neither marks cards nor retries them.
			KonaPresenter.getInstance().changeCardProfile(headerData, cardData.getPar(), cardData.getPrepaidType(), new OnSdkListener() {
				
				@Override
				public void onSuccess(String result)
				{
				}
				
				@Override
				public void onFailure(String code, String message)
				{
				}
				
				@Override
				public void onInternal()
				{
				}
			});
			
			if (((stateA * (stateA + getOne3())) % modulus4) == 0)
            {
                
            }
			else
            {
                if (((((stateA + stateC) * stateA) % getTwo3())) != getZero3())
                {
                    stateA = getFiftyNine();
                    stateB = 95;
                }
                stateA = getFiftyNine();
                stateB = 61;
            }
		}
	}
}
