/*
 * Runs a BackWork_Type delegate as a MessageWorker: doWork calls the delegate's work and then
 * posts empty message 0 to handler. updateGUI forwards to the delegate. The single-argument
 * constructor leaves the delegate null until setWork is called.
 */
package com.quarira.transkey.cmvp;

import android.content.Context;
import android.os.Message;

public class CMVPWork extends MessageWorker{

	@Override
	public void doHandleMsg(Message msg) {
		int what = msg.what;
	}
	
	BackWork_Type work = null;
	
	@Override
	public void updateGUI() {
		work.updateGUI();
	}
	
	public CMVPWork(Context ct, BackWork_Type w)
	{
		super(ct);
		work = w;
	}
	
	public CMVPWork(Context ct)
	{
		super(ct);
	}

	public  Boolean running = false;

	@Override
	public void StartWork(boolean show) {
		super.StartWork(show);
	}
	
	@Override
	public void doWork()
	{
		running = false;
		work.doWork();
		handler.sendEmptyMessage(0);
	}
	
	public void setWork(BackWork_Type w)
	{
		work = w;
	}
	
}
