/*
 * Serves chat messages from a recording split into segment files. Only the segment that covers the
 * requested time, plus the one before it, is parsed into a MessageEventHandler. Both queries pick
 * a segment with findSegment, reload the index when that segment differs from currentSegment, and
 * then read from the index. A null segment array makes every query return an empty list.
 */
package com.ixtavan.player.mock.store;

import com.ixtavan.player.core.event.Message2;
import com.ixtavan.player.core.event.MessageEventHandler;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class SegmentedMessageReader {
    private Segment[] segments;
    private MessageEventHandler index;
    private int currentSegment;
    private Gson gson;

    public SegmentedMessageReader(Segment[] segments) {
        gson = new Gson();
        index = new MessageEventHandler();
        this.segments = segments;
        // -1 means no segment is loaded, so the first query always triggers a load.
        this.currentSegment = -1;
    }

    public void close() {
        index.clear();
    }

    private void loadSegment(Segment segment) throws IOException {
        if (segment != null) {
            JsonReader reader = gson.newJsonReader(new FileReader(segment.localFile));
            try {
                reader.beginArray();
                while (reader.hasNext()) {
                    readMessage(reader);
                }
                reader.endArray();
            } finally {
                reader.close();
            }
        }
    }

    /**
     * Records that lack message_type or offset_timestamp are skipped.
     */
    private void readMessage(JsonReader reader) throws IOException {
        JsonElement element = TypeAdapters.JSON_ELEMENT.read(reader);
        if (element instanceof JsonObject) {
            JsonObject object = (JsonObject) element;
            if (object.has("message_type") && object.has("offset_timestamp")) {
                String type = object.get("message_type").getAsString();
                int offset = object.get("offset_timestamp").getAsInt();
                index.handle(type, offset, object);
            }
        }
    }

    public List<? extends Message2> getMessagesFrom(int offset) {
        if (segments == null) {
            return Collections.emptyList();
        }
        int tartget = findSegment(offset);
        // Loading is skipped when the segment is already indexed, so repeated queries inside one
        // segment parse nothing again.
        if (tartget >= 0 && tartget != currentSegment) {
            index.clear();
            currentSegment = tartget;
            try {
                // The previous segment is loaded as well
                if (currentSegment > 0) {
                    Segment previousSegment = segments[currentSegment - 1];
                    loadSegment(previousSegment);
                }
                Segment segment = segments[currentSegment];
                loadSegment(segment);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                // Resetting to -1 forces a reload on the next query; the index may still hold
                // whatever was parsed before the failure.
                currentSegment = -1;
            }
        }
        return index.getRecentEvents(offset, 50);
    }

    public List<? extends Message2> getMessagesBetween(int start, int end) {
        if (segments == null) {
            return Collections.emptyList();
        }
        // Unlike getMessagesFrom, this picks the segment by the end of the range.
        int target = findSegment(end);
        if (target >= 0 && target != currentSegment) {
            index.clear();
            currentSegment = target;
            try {
                if (currentSegment > 0) {
                    Segment previousSegment = segments[currentSegment - 1];
                    loadSegment(previousSegment);
                }
                Segment segment = segments[currentSegment];
                loadSegment(segment);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                currentSegment = -1;
            }
        }
        return index.getEvents(start, end);
    }

    public void setMessageOnly(boolean messageOnly) {
        // Only sets the filter; MockSignalServer asks for messages again right after calling this.
        index.setFilterChat(messageOnly);
    }

    // Index of the segment whose offset range contains the given offset, or -1
    private int findSegment(int offset) {
        // Relies on endOffset rising from segment to segment. For example, with end offsets 100,
        // 200 and 300, offset 100 maps to 0, offset 150 maps to 1 (150 ≤ 200 and 150 > 100), and
        // offset 350 maps to 2, because the last segment also takes anything past its end.
        for (int c = 0; c < segments.length; c++) {
            Segment segment = segments[c];
            if (c == 0 && offset <= segment.endOffset) {
                return c;
            } else if (c == segments.length - 1 && offset > segment.endOffset) {
                return c;
            } else if (offset <= segment.endOffset && offset > segments[c - 1].endOffset) {
                return c;
            }
        }
        return -1;
    }
}
