/*
 * Declares an empty interface; it requires no methods of its implementers.
 */
package com.mob.etogdictionary;

public interface ActionListener {
}
