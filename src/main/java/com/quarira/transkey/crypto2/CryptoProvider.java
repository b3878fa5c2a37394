/*
 * Registers a JCA Provider subclass with java.security.Security once per class loader and fills in
 * its service table. installProvider takes the class lock and builds the provider. The constructor
 * runs registerServices under AccessController.doPrivileged through ProviderSetupAction. The
 * provider is then inserted next to an installed provider whose name matches, or appended to the
 * end of the list when none matches.
 */
package com.quarira.transkey.crypto2;

import com.quarira.transkey.pattern.zhanghai.StringUtil2;
import com.quarira.transkey.v.KeyedCipher;

import java.security.AccessController;
import java.security.Provider;
import java.security.Security;

public final class CryptoProvider extends Provider {
  /**
   * Read and written only under the class lock in installProvider. It is set only after a
   * successful insert or add, so a SecurityException leaves it false and a later call tries again.
   */
  private static boolean installed = false;
  public static final String EMPTY_TEXT = "";
  private static final String EMPTY_LABEL = "";
  
  public static void installProvider() {
    synchronized (CryptoProvider.class) {
      if (!installed) {
        try {
          CryptoProvider provider = new CryptoProvider();
          Provider[] providers;
          // Security.getProviders returns providers in preference order, so i is the zero-based
          // index of the match.
          int j = (providers = Security.getProviders()).length;
          for (int i = 0; i < j; ++i) {
            Provider p = providers[i];
            String name = p.getName();
            if (name.equals(KeyedCipher.xorDecode(""))) {
              // insertProviderAt counts positions from 1. With the match at index 1 in [A, B, C],
              // the new provider lands at position 1, giving [new, A, B, C].
              Security.insertProviderAt(provider, i);
              installed = true;
              return;
            }
          }
          Security.addProvider(provider);
          installed = true;
        } catch (SecurityException e) {
          // After a SecurityException the message is only printed, so the caller gets no signal
          // that installation failed.
          System.out.println(StringUtil2.decode("") + e);
        } 
      }
    } 
  }
  
  public CryptoProvider() {
    super(EMPTY_TEXT, 0.10D, EMPTY_LABEL);
    AccessController.doPrivileged(new ProviderSetupAction(this));
  }
  
  /**
   * Runs from the constructor via ProviderSetupAction. Each put stores one key/value property in
   * this provider's table, which is how a Provider advertises the algorithms it offers.
   */
  final void registerServices() {
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
    put(KeyedCipher.xorDecode(""), StringUtil2.decode(""));
  }
}
