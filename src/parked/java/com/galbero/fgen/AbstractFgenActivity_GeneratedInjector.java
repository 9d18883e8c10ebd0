/*
 * Declares one method that fills the members of an AbstractFgenActivity instance.
 */
package com.galbero.fgen;

@SuppressWarnings("unchecked")
public interface AbstractFgenActivity_GeneratedInjector {
  void injectAbstractFgenActivity(AbstractFgenActivity abstractFgenActivity);
}
