/*
 * Declares the single method SingletonC implements to fill a DolphinfishApp's fields.
 */
package com.galbero.afg;

public interface DolphinfishApp_GeneratedInjector {
  void injectDolphinfishApp(DolphinfishApp dolphinfishApp);
}
