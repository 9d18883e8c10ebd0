/*
 * Declares the single method through which a NetworkReceiver is handed to the injector.
 */
package com.galbero.fgen.dialog.utility;

public interface NetworkReceiver_GeneratedInjector {
  void injectNetworkReceiver(NetworkReceiver networkReceiver);
}
