/*
 * Base for tasks that run through a ThreadedExecutor taken from the global factory. execute wraps
 * the subclass's preExecute, run and postExecute in one ExecutorListener, and the executor decides
 * when each hook is called.
 */
package com.sylatix.api.task;

public abstract class DefaultWalletTask implements Task {

	protected ThreadedExecutor threaded_executor;

	public DefaultWalletTask() {
		// ThreadedExecutorFactory.setInstance must already have been called, or this line fails
		// with a NullPointerException.
		threaded_executor = ThreadedExecutorFactory.getInstance().getThreadedExecutor();
	}

	public void execute() {

		threaded_executor.execute(new ExecutorListener() {

			public void onRun() {
				DefaultWalletTask.this.run();
			}

			public void onPreExecute() {
				DefaultWalletTask.this.preExecute();
			}

			public void onPostExecute() {
				DefaultWalletTask.this.postExecute();
			}
		});
	}

	public void retry() {
		// Fetches the executor again instead of reusing the field, so a retry runs on whatever
		// executor the factory now supplies.
		threaded_executor = ThreadedExecutorFactory.getInstance().getThreadedExecutor();
		execute();
	}

	protected abstract void preExecute();

	protected abstract void run();

	protected abstract void postExecute();

	public static final int CREATED = 1;
	public static final int PASSWORD_DISABLED = 2;
	public static final int WRONG_PASSWORD = 3;
	public static final int VERIFIED_ON_START = 4;
	public static final int CHANGE_ASK_NEW = 5;
	public static final int CHANGED = 6;
}
