/*
 * Wraps CryptoProvider.registerServices in a PrivilegedAction so the constructor can run it under
 * doPrivileged.
 */
package com.quarira.transkey.crypto2;

import java.security.PrivilegedAction;

class ProviderSetupAction implements PrivilegedAction<Void> {
  final CryptoProvider provider;
  
  ProviderSetupAction(CryptoProvider provider) {
    this.provider = provider;
  }
  
  public Void run() {
    this.provider.registerServices();
    return null;
  }
}
