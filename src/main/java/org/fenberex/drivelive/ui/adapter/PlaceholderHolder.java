/*
 * Empty holder type with no fields or behaviour of its own.
 */
package org.fenberex.drivelive.ui.adapter;

class PlaceholderHolder {}
