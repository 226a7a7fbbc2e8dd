/*
 * Stand-in for LitePal's LitePalSupport (org.litepal, not served): the base class of the
 * project's stored models. Nothing in the app stores through it.
 */
package org.litepal.crud;

public class LitePalSupport {
}
