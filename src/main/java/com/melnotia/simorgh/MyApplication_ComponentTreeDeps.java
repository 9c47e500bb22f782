/*
 * Empty class with no members, fields or methods of its own.
 */
package com.melnotia.simorgh;

public final class MyApplication_ComponentTreeDeps {

}
