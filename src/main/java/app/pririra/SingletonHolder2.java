/*
 * Holds one SessionStore, created eagerly when the class loads, and getInstance returns that same
 * instance every time.
 */
package app.pririra;

public class SingletonHolder2 {
    private static final SessionStore instance = new SessionStore();

    private SingletonHolder2() {}

    public static SessionStore getInstance() {
        return instance;
    }
}
