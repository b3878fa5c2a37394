/*
 * Sets up key storage for authentication tasks by opening shared-preference and Android keystore
 * access, combining them in a KeyStoreService and registering that service as a data source of the
 * inherited DefaultManager.
 */
package org.alvivik.mobile.authenticator.data.manager;

import android.content.Context;

import org.alvivik.mobile.authenticator.data.service.KeyStoreService;
import org.alvivik.mobile.authenticator.data.source.AndroidKeyStoreDAO;
import org.alvivik.mobile.data.manager.DefaultManager;
import org.alvivik.mobile.data.source.SharedPreferenceDAO;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;

public class AuthenticateTaskManager extends DefaultManager {
	
	private final SharedPreferenceDAO sharedPreferenceDAO;
	private final AndroidKeyStoreDAO androidKeyStoreDAO;
	private final KeyStoreService keyStoreService;
	
    public AuthenticateTaskManager(Context context) throws IllegalImplementException, UnprocessableEnvironmentException {
		sharedPreferenceDAO = new SharedPreferenceDAO(context);
		androidKeyStoreDAO = new AndroidKeyStoreDAO();
		// Both DAOs must exist before the service that wraps them; if any step throws, the
		// declared exception propagates and no manager is created.
		keyStoreService = new KeyStoreService(androidKeyStoreDAO, sharedPreferenceDAO);
		addDataSources(keyStoreService);
    }
}
