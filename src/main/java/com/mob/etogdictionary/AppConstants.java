/*
 * Declares a final class with no members, so it holds no values.
 */
package com.mob.etogdictionary;

public final class AppConstants {
}
