/*
 * Fans out SendEvent objects to subscribers through a SubmissionPublisher that is created only
 * when the first subscriber registers. submit hands events to that publisher and quietly does
 * nothing while none exists. close shuts the publisher down and clears it, so the next
 * setSubscriber starts a fresh one and earlier subscribers are not carried over.
 */
package com.pririra.service.tappay;

import com.pririra.service.tappay.data.SendEvent;
import com.pririra.util.PririRaLog;

import java.util.concurrent.Flow;
import java.util.concurrent.SubmissionPublisher;

import ocs.LocalSendHolder;

public class LocalSend {
    private SubmissionPublisher<SendEvent> publisher=null;

    public void close(){
        // Works on a local copy so the null check and the close act on the same publisher.
        SubmissionPublisher<SendEvent> current=publisher;
        if(current==null){
            return;
        }
        current.close();
        publisher=null;
    }

    public static LocalSend getInstance() {
        return LocalSendHolder.get();
    }
    
    // 送信Subscriber登録
    public void setSubscriber(Flow.Subscriber<? super SendEvent> subscriber){
        if(publisher==null){
            publisher=new SubmissionPublisher<SendEvent>();
        }
        publisher.subscribe(subscriber);
    }
    
    // 送信
    public void submit(SendEvent event){
        try{
            SubmissionPublisher<SendEvent> current=publisher;
            if(current==null){
                return;
            }
            current.submit(event);
        }catch(Exception e){
            PririRaLog.printStackTrace(e);
        }
    }

}
