/*
 * Single-method interface taking the application object; SingletonC in
 * MyApplication_HiltComponents implements it.
 */
package com.galbero.afg;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
