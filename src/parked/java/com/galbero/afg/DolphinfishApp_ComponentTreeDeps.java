/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.galbero.afg;

public final class DolphinfishApp_ComponentTreeDeps {
}
