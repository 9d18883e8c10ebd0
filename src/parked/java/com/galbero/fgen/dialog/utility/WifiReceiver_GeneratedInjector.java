/*
 * Declares the single method through which a WifiReceiver is handed to the injector.
 */
package com.galbero.fgen.dialog.utility;

public interface WifiReceiver_GeneratedInjector {
  void injectWifiReceiver(WifiReceiver wifiReceiver);
}
