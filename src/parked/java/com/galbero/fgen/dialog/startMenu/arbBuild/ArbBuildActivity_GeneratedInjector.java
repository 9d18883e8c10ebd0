/*
 * Declares the single method through which an ArbBuildActivity is handed to the injector.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild;

public interface ArbBuildActivity_GeneratedInjector {
  void injectArbBuildActivity(ArbBuildActivity arbBuildActivity);
}
