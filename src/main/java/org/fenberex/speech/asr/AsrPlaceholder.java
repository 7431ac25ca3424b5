/*
 * Empty package-private class with no members.
 */
package org.fenberex.speech.asr;

class AsrPlaceholder{
}
