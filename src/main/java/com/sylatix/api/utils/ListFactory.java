/*
 * Holds one process-wide List source, set through setInstance; getInstance returns null until it
 * is set.
 */
package com.sylatix.api.utils;

import java.util.List;

public abstract class ListFactory {

	static ListFactory INSTANCE;

	public static ListFactory getInstance(){
		return INSTANCE;
	}

	public static void setInstance(final ListFactory ListFactory) {
		INSTANCE = ListFactory;
	}


	public abstract List getList();
}
