package kr.co.bratavex.omb.main.mybanking.refresh.listener;

/**
 * Callbacks for pull-to-refresh state changes
 */
public interface RefreshHelperListener {


	/**
	 * RefreshState - Not used or processing
	 */
	void onReset();

	/**
	 * RefreshState - Draging
	 */
	void onPullStart();

	/**
	 * RefreshState - pulled
	 */
	void onPullEnd();

	/**
	 * RefreshState - refreshing
	 */
	void onRefreshStart();

	/**
	 * RefreshState - refreshing completed
	 */
	void onRefreshStop();

	/**
	 * initiate refresh
	 */
	void onRefresh();

	/**
	 * Refresh enabled state changed
	 */
	void onRefreshChanged(boolean enable);

	/**
	 * call onRefresh Errors
	 */
	void onRefreshError(boolean isLoading, Throwable throwable);

}//end interface
