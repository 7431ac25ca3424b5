/*
 * Declares an empty package-private holder class with no members.
 */
package com.bramerel.adapter;

class SpareHolder {

}
