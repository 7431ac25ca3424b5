/*
 * Cuts a byte buffer into pieces at each "#!AMR" marker and writes each piece to its own file. The
 * constructor runs findSegments, which records the offsets, then writeSegments, which writes
 * baseName + index + ".amr" and keeps the names it wrote. Bytes before the first marker are never
 * written, and the name-list methods leave the files on disk untouched.
 */
package org.fenberex.core.data;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class AmrFileSplitter {
	private String extension = ".amr";
	private byte[] amrHeader = { '#', '!', 'A', 'M', 'R' };
	
	Vector<String> outputFiles = new Vector<String>();
	private byte[] data = null;
	private String baseName = null;;
	private Vector<Segment> segments = new Vector<Segment>();
	
	public AmrFileSplitter(String baseName, byte[] data) {
		this.baseName = baseName;
		this.data = data;
		findSegments();
		writeSegments();
	}

	private void addOutputFile(String name) {
		outputFiles.add(name);
	}
	
	private boolean matchesHeader(byte[] buf) {
		return (amrHeader[0] == buf[0])
				&& (amrHeader[1] == buf[1])
				&& (amrHeader[2] == buf[2])
				&& (amrHeader[3] == buf[3])
				&& (amrHeader[4] == buf[4]);
	}

	private void writeSegments() {
		int cnt = segments.size();
		if (cnt > 0) {
			for (int i = 0; i < cnt; i++) {
				String filename = baseName + i + this.extension;
				int start = segments.get(i).start;
				int end = segments.get(i).end;
				// end is inclusive: markers at 0 and 8 in a 20-byte buffer give segments 0–7
				// (length 8) and 8–19 (length 12).
				int length = end - start + 1;
				byte[] buf = new byte[length];
				System.arraycopy(data, start, buf, 0, length);
				FileOutputStream fout = null;
				try {
					fout = new FileOutputStream(filename);
					fout.write(buf);
					fout.close();
					// Reached only after a successful write, so a failed file is left out of the
					// name list and the index numbering keeps a gap.
					addOutputFile(filename);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (fout != null) {
						try {
							fout.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			segments.clear();
		}
	}

	private void findSegments() {
		int cnt = 0;
		byte[] buf = new byte[amrHeader.length];

		// Stops five bytes before the end so the copy never overruns; a buffer shorter than five
		// bytes yields no segments and no files.
		for (int i = 0; i <= data.length - amrHeader.length; i++) {
			System.arraycopy(data, i, buf, 0, amrHeader.length);

			if (matchesHeader(buf)) {
				Segment s = new Segment();
				s.start = i;
				this.segments.add(s);
				
				// Each new marker closes the previous segment one byte before itself.
				if (cnt != 0) {
					Segment lastSeg = this.segments.get(cnt - 1);
					lastSeg.end = i - 1;
				}

				cnt++;
			}
		}

		if ((cnt > 0) && (this.segments.size() > 0)) {
			this.segments.get(cnt - 1).end = data.length - 1;
		}
	}

	public int getFileCount() {
		return outputFiles.size();
	}

	public String getFile(int i) {
		return outputFiles.get(i);
	}
	
	public void clear(){
		segments.clear();
		outputFiles.clear();
	}
	
	public void removeFile(int index){
		outputFiles.remove(index);
	}
}
