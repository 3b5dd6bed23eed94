/*
 * Holds text entries keyed by integer id. The activity adds and removes them, and the player's GL
 * callbacks either update each entry with the GL context or mark each one invalid.
 */
package jp.co.obraria.barcodefootballersta.plugin;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class TextBuffer {
	private Map<Integer, TextEntry> mEntryMap = new HashMap<Integer, TextEntry>();
	/**
	 * Example: setEntry(5, "a", …, 3) followed by setEntry(5, "b", …, 7) keeps text "a" and sets
	 * texture 7.
	 */
	public void setEntry(int id, String text, int x, int y, int width, int height, int textureId) {
		//存在しない場合
		if (this.mEntryMap.get(id) == null) {
			//生成して追加
			TextEntry newEntry = new TextEntry(text, x, y, width, height);
			newEntry.setTextureId(textureId);
			this.mEntryMap.put(id, newEntry);
		}
		//存在する場合
		else {
			//テクスチャIDの更新だけ
			this.mEntryMap.get(id).setTextureId(textureId);
		}
	}
	
	public void removeEntry(int id) {
		this.mEntryMap.remove(id);
	}

	public void update(GL10 gl) {
		for (TextEntry entry : this.mEntryMap.values()) {
			entry.update(gl);
		}
	}
	public void invalidateAll() {
		for (TextEntry entry : this.mEntryMap.values()) {
			entry.invalidate();
		}
	}
}
