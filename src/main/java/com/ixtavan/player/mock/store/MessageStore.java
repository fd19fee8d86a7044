/*
 * Loads a recorded signal file, a JSON array of records, into per-category event handlers and
 * answers time-range queries against them. open parses the file once and must come before any
 * query, or checkOpen throws; close clears the handlers and allows a new open. Each record goes to
 * the first handler in categories that accepts it, and queryRange merges the handlers' events with
 * page shapes picked by its flags.
 */
package com.ixtavan.player.mock.store;

import com.ixtavan.player.core.event.DocEvent;
import com.ixtavan.player.core.event.DocEventHandler;
import com.ixtavan.player.core.event.EventHandler;
import com.ixtavan.player.core.event.MediaEventHandler;
import com.ixtavan.player.core.event.Message2;
import com.ixtavan.player.core.event.NoticeEventHandler;
import com.ixtavan.player.core.event.PresenterEventHandler;
import com.ixtavan.player.core.event.ShapeEventHandler;
import com.ixtavan.player.core.event.UserEventHandler;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MessageStore {
    private File file;
    private UserEventHandler users;
    private DocEventHandler pages;
    private ShapeEventHandler docShapes;
    private NoticeEventHandler announcement;
    private EventHandler[] categories;
    private boolean isOpen;
    private PresenterEventHandler whiteboard;
    private MediaEventHandler chat;

    public MessageStore(File file) {
        users = new UserEventHandler();
        pages = new DocEventHandler();
        docShapes = new ShapeEventHandler();
        announcement = new NoticeEventHandler();
        whiteboard = new PresenterEventHandler();
        chat = new MediaEventHandler();
        // The order matters: readRecord offers each record to the handlers in this order, so an
        // earlier handler wins a type that several accept, and queryRange appends its results in
        // the same order.
        categories = new EventHandler[]{users, pages, docShapes, announcement, whiteboard, chat};
        this.file = file;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void close() {
        // Clearing every handler lets open run again on the same instance.
        isOpen = false;
        for (int c = 0; c < categories.length; c++) {
            EventHandler handler = categories[c];
            handler.clear();
        }
    }

    public void open() throws IOException {
        if (isOpen()) {
            throw new IllegalStateException("已经打开了信令文件，需要再次打开请先关闭文件!");
        }
        Gson gson = new Gson();
        // FileReader decodes the file with the platform's default charset.
        JsonReader reader = gson.newJsonReader(new FileReader(file));
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                readRecord(reader);
            }
            reader.endArray();
        } finally {
            reader.close();
        }
        // Set only after the whole array has been read, so a parse error leaves the store closed.
        isOpen = true;
    }

    private void readRecord(JsonReader reader) throws IOException {
        TypeAdapter<JsonElement> adapter = TypeAdapters.JSON_ELEMENT;
        JsonElement element = adapter.read(reader);
        // Array elements that are not objects, and objects without message_type, are skipped.
        if (element instanceof JsonObject) {
            JsonObject object = (JsonObject) element;
            if (object.has("message_type")) {
                String type = object.get("message_type").getAsString();
                int offset;
                // Whiteboard records ignore any timestamp and sit at -1, before every timed
                // record; other records without offset_timestamp are dropped.
                if (type.equals("wb")) {
                    offset = -1;
                } else {
                    if (object.has("offset_timestamp")) {
                        offset = object.get("offset_timestamp").getAsInt();
                    } else {
                        return;
                    }
                }
                // The first handler that accepts the record keeps it
                for (int c = 0; c < categories.length; c++) {
                    EventHandler handler = categories[c];
                    if (handler.handle(type, offset, object)) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Collects the events in start..end from every handler except docShapes, then adds shapes for
     * the page that is current at end, according to the flags. With shape false, no shapes are
     * added. With shape and isAll, the shapes after that page's last delete are added. With shape
     * but not isAll, getPageShapes for that page is added. If no page is current at end, no shapes
     * are added.
     */
    public List<? extends Message2> queryRange(int start, int end, boolean shape, boolean isAll) {
        checkOpen();
        List<Message2> list = new LinkedList<>();
        for (int c = 0; c < categories.length; c++) {
            EventHandler handler = categories[c];
            if (handler != docShapes) {
                List<? extends Message2> events = handler.getEvents(start, end);
                if (events != null)
                    list.addAll(events);
            }
        }
        if (!shape || isAll) {
            if (shape) {
                // The page lookup result is cast to DocEvent, so the pages handler must return
                // DocEvent instances.
                Message2 currentEvent = getPage(end);
                if (currentEvent != null) {
                    DocEvent event = (DocEvent) currentEvent;
                    List<? extends Message2> events = docShapes.getShapesAfterLastDelete(event.getDocId(), event.getPage(), start, end);
                    list.addAll(events);
                }
            }
        } else {
            Message2 currentEvent = getPage(end);
            if (currentEvent != null) {
                DocEvent event = (DocEvent) currentEvent;
                List<? extends Message2> events = docShapes.getPageShapes(event.getDocId(), event.getPage(), start, end);
                list.addAll(events);
            }
        }
        return list;
    }

    public List<? extends Message2> queryDocShapes(String docId, int page, int start, int end) {
        checkOpen();
        List<Message2> list = new LinkedList<>();
        List<? extends Message2> events = docShapes.getShapesAfterLastDelete(docId, page, start, end);
        list.addAll(events);
        return list;
    }

    public List<? extends Message2> getPages() {
        checkOpen();
        // Returns a new list, so callers cannot change the handler's own list.
        return new ArrayList<>(pages.getDocEvents());
    }

    public List<? extends Message2> getUsers(int mills) {
        checkOpen();
        List<Message2> list = new LinkedList<>();
        list.addAll(users.getUsersUpTo(mills));
        return list;
    }

    public Message2 getPage(int mills) {
        checkOpen();
        return pages.getPageChangeEvent(mills);
    }

    public List<? extends Message2> getAnnouncement() {
        checkOpen();
        return announcement.getLatestNotice();
    }

    /**
     * Guards every query: before open, after close or after a failed open, it throws
     * IllegalStateException.
     */
    private void checkOpen() {
        if (!isOpen) {
            throw new IllegalStateException("信令文件还未打开");
        }
    }
}
