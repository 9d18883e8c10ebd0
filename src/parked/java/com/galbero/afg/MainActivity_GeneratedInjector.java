/*
 * Interface whose single method receives the MainActivity instance; ActivityC in
 * MyApplication_HiltComponents implements it.
 */
package com.galbero.afg;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
