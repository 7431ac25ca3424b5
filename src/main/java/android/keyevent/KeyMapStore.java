/*
 * Keeps an in-memory list of raw-key-to-function mappings mirrored in one XML file. The
 * constructor loads the file, each setter edits the list and then rewrites the whole file, and
 * lookups match raw values within the store's tolerance. If the file has vanished since loading,
 * each setter first empties the list, so the rewritten file holds only the new mappings.
 */
package android.keyevent;

import android.os.FileUtils;
import android.util.Log;
import android.util.Xml;

import com.android.internal.util.FastXmlSerializer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

class KeyMapStore {
    /**
     * Kept in insertion order; new mappings are appended, so a replaced key moves to the end of
     * the list and of the file.
     */
    private ArrayList<KeyMapEntry> entries;
    private int tolerance;
    private final File file;

    /** Reads back the map saved in file, if any; raw key values within tolerance count as one key. */
    KeyMapStore(File file, int tolerance) {
        this.file = file;
        this.tolerance = tolerance;
        this.entries = new ArrayList<KeyMapEntry>();
        if (!file.exists()) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "utf-8");
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                // Only key start tags are read; the root element and anything else are skipped.
                if (type == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    // A missing value attribute or an unparsable number throws a RuntimeException
                    // that is caught below; entries read before it stay in the list.
                    entries.add(new KeyMapEntry(this, Integer.parseInt(parser.getAttributeValue(null, "value")),
                            KeyNames.codeOf(parser.getAttributeValue(null, "name"))));
                }
            }
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            Log.w("Keyevent", e);
        }
    }

    private int findPanelEntry() {
        for (int i = 0; i < this.entries.size(); i++) {
            // 0x20 is the code setPowerKey stores, so this finds the first power mapping.
            if (this.entries.get(i).getFunctionCode() == 0x20) {
                return i;
            }
        }
        return -1;
    }

    private void saveToFile(File file) {
        try (FileOutputStream stream = new FileOutputStream(file)) {
            BufferedOutputStream buffered = new BufferedOutputStream(stream);
            XmlSerializer serializer = new FastXmlSerializer();
            serializer.setOutput(buffered, "utf-8");
            serializer.startDocument(null, true);
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            serializer.startTag(null, "keymaps");
            for (int i = 0; i < this.entries.size(); i++) {
                KeyMapEntry entry = this.entries.get(i);
                serializer.startTag(null, "key");
                serializer.attribute(null, "value", Integer.toString(entry.getKeyValue()));
                // Codes without a listed name are written as decimal text, which KeyNames.codeOf
                // parses back on load.
                serializer.attribute(null, "name", KeyNames.nameOf(entry.getFunctionCode()));
                serializer.endTag(null, "key");
            }
            serializer.endTag(null, "keymaps");
            serializer.endDocument();
            buffered.flush();
            // Forces the written bytes to disk before the stream is closed.
            FileUtils.sync(stream);
            buffered.close();
        } catch (IOException e) {
            Log.w("Keyevent", e);
        }
    }

    // Keys whose upper 16 bits equal 2 must match exactly; others match within the tolerance.
    private int findEntryIndex(int keyValue) {
        int factor;
        if ((keyValue >> 16) == 2) {
            factor = 0;
        } else {
            factor = tolerance;
        }
        for (int i = 0; i < this.entries.size(); i++) {
            int diff = this.entries.get(i).getKeyValue();
            // Inclusive range test: with tolerance 5, a stored 100 matches incoming 95 through
            // 105, and the first entry in range wins.
            if (diff + factor >= keyValue && diff - factor <= keyValue) {
                return i;
            }
        }
        return -1;
    }

    public void setPowerKey(int key) {
        File file = this.file;
        if (!file.exists()) {
            entries.clear();
        }
        int index = findPanelEntry();
        if (index >= 0) {
            entries.remove(index);
        }
        // 32 is 0x20, the code findPanelEntry looks for, so the next call replaces this entry.
        entries.add(new KeyMapEntry(this, key, 32));
        saveToFile(file);
    }

    public void setSwKeys(int[] mapping) {
        File file = this.file;
        if (!file.exists()) {
            entries.clear();
        }

        // The array is read as (raw key, function code) pairs and a trailing unpaired value is
        // ignored, so {300, 0x54, 410, -1, 7} handles two pairs.
        for (int i = 0; i + 1 < mapping.length; i += 2) {
            int keyValue = mapping[i];
            int existing = findEntryIndex(keyValue);
            if (existing >= 0) {
                entries.remove(existing);
            }
            int targetKey = mapping[i+1];
            // A negative function code only deletes the old mapping for that raw key, so 410 in
            // the example above ends up unmapped.
            if (targetKey >= 0) {
                entries.add(new KeyMapEntry(this, keyValue, targetKey));
            }
        }
        saveToFile(file);
    }

    public void setPanelKeys(int[] rawKeys) {
        File file = this.file;
        if (!file.exists()) {
            entries.clear();
        }

        // Same pair handling as setSwKeys; KeyMapController builds this store with tolerance 0, so
        // raw keys must match exactly.
        for (int i = 0; i + 1 < rawKeys.length; i += 2) {
            int keyValue = rawKeys[i];
            int existing = findEntryIndex(keyValue);
            if (existing >= 0) {
                entries.remove(existing);
            }
            int targetKey = rawKeys[i+1];
            if (targetKey >= 0) {
                entries.add(new KeyMapEntry(this, keyValue, targetKey));
            }
        }
        saveToFile(file);
    }
}
