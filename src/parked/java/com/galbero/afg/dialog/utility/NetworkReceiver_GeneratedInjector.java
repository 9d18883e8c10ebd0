/*
 * Declares one method that takes a NetworkReceiver to have its members injected.
 */
package com.galbero.afg.dialog.utility;

public interface NetworkReceiver_GeneratedInjector {
  void injectNetworkReceiver(NetworkReceiver networkReceiver);
}
