package com.bramerel.a;

/**
 * Has no fields or methods, so instances carry no state.
 */
class SpareHolder {

}
