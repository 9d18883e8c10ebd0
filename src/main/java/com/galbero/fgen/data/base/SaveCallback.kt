/*
 * A Runnable that carries a mutable input value of type T.
 */
package com.galbero.fgen.data.base

abstract class SaveCallback<T>(var input: T) : Runnable
