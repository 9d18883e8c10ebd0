/*
 * Empty final class that declares no fields or methods.
 */
package com.galbero.afg;

public final class MyApplication_ComponentTreeDeps {
}
