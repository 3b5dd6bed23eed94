/*
 * Keeps text entries keyed by an integer index and drives them as a group: setEntry creates an
 * entry on first use, update passes the GL handle to every entry each frame, and invalidateAll
 * marks all of them invalid at once.
 */
package com.meltelio.www.uc.plugin;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class TextBuffer {
	
	private Map<Integer, TextEntry> mEntryMap;
	
	public TextBuffer() {
		mEntryMap = new HashMap<Integer, TextEntry>();
	}
	
	public void invalidateAll() {
		for (TextEntry e : mEntryMap.values()) {
			e.invalidate();
		}
	}
	
	public void removeEntry(int index) {
		// Removing an index that has no entry does nothing.
		mEntryMap.remove(index);
	}
	
	public void setEntry(int index, String content, int width, int height, int style, int alignment, int textureId) {
		TextEntry entry = mEntryMap.get(index);
		if (entry == null) {
			entry = new TextEntry(content, width, height, style, alignment);
			entry.setTextureId(textureId);
			mEntryMap.put(index, entry);
		} else {
			// An existing entry only takes the new texture id; the content, size, style and
			// alignment passed here are ignored.
			entry.setTextureId(textureId);
		}
	}
	
	public void update(GL10 gl) {
		for (TextEntry e : mEntryMap.values()) {
			e.update(gl);
		}
	}
}
