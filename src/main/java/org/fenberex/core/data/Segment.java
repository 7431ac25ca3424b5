/*
 * Marks one AMR piece by inclusive start and end byte offsets into the AmrFileSplitter buffer.
 */
package org.fenberex.core.data;

/**
 * 一段音频数据
 */
final class Segment {
	public int start = 0;
	public int end = 0;

	public Segment() {
		this.start = 0;
		this.end = 0;
	}
}
