/*
 * Declares a listener with one no-argument completion hook, onComplete.
 */
package app.fdid.message;

public abstract interface FdidActionListener {
	public abstract void onComplete();
}
