/*
 * A Runnable that carries a mutable input value for its run method to use.
 */
package com.galbero.afg.data.base

abstract class SaveCallback<T>(var input: T) : Runnable
