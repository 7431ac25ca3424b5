/*
 * Focus listener that ignores every focus change; the effect player uses it for its transient
 * focus requests.
 */
package org.fenberex.drivelive.util;

import android.media.AudioManager;

final class NoopFocusListener implements AudioManager.OnAudioFocusChangeListener
{
	@Override
	public void onAudioFocusChange(int focusChange) {
	}
}
