/*
 * Collects whiteboard shape add, delete and update messages, tagging each with its document id and
 * page. It returns the events in a time range [start, end), found by two lower-bound searches, and
 * can limit them to one page. getShapesAfterLastDelete also drops everything up to the last
 * page-clearing delete, leaving only the shapes drawn since then.
 */
package com.ixtavan.player.core.event;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ShapeEventHandler implements EventHandler {

    private List<ShapeEvent> shapeEvents = new ArrayList<>();

    /**
     * shape_add needs a shape object and takes the shape id from it, while shape_del reads
     * shape_id from the top level. shape_update records only the document and page. Each of the
     * three types needs doc_id and page to be present.
     */
    @Override
    public boolean handle(String messageType, int offsetTimestamp, JsonObject json) {
        boolean result = false;
        if ("shape_add".equals(messageType)) {
            if (json.has("shape")) {
                ShapeEvent shapeEvent = new ShapeEvent(json.toString(), offsetTimestamp, messageType);
                shapeEvent.setDocId(json.get("doc_id").getAsString());
                shapeEvent.setPage(json.get("page").getAsInt());
                JsonObject shapeJsonObject = json.get("shape").getAsJsonObject();
                shapeEvent.setShapeId(shapeJsonObject.get("id").getAsString());
                shapeEvents.add(shapeEvent);
                result = true;
            }
        } else if ("shape_del".equals(messageType)) {
            ShapeEvent shapeEvent = new ShapeEvent(json.toString(), offsetTimestamp, messageType);
            shapeEvent.setDocId(json.get("doc_id").getAsString());
            shapeEvent.setPage(json.get("page").getAsInt());
            shapeEvent.setShapeId(json.get("shape_id").getAsString());
            shapeEvents.add(shapeEvent);
            result = true;
        } else if ("shape_update".equals(messageType)) {
            ShapeEvent shapeEvent = new ShapeEvent(json.toString(), offsetTimestamp, messageType);
            shapeEvent.setDocId(json.get("doc_id").getAsString());
            shapeEvent.setPage(json.get("page").getAsInt());
            shapeEvents.add(shapeEvent);
            result = true;
        }
        return result;
    }

    @Override
    public List<? extends Message2> getEvents(int startOffsetTime, int endOffsetTime) {
        // Fills a new LinkedList instead of returning the subList view, because the page filters
        // remove items through the iterator and would otherwise delete them from shapeEvents
        // itself.
        List<Message2> events = new LinkedList<>();

        int startIndex = EventUtils.findIndex(shapeEvents, startOffsetTime, false);
        int endIndex = EventUtils.findIndex(shapeEvents, endOffsetTime, false);
        events.addAll(EventUtils.subListClamped(shapeEvents, startIndex, endIndex));
        return events;
    }

    @Override
    public void clear() {
        shapeEvents.clear();
    }

    /**
     * Keeps only the events in the time range that belong to the given document and page. handle
     * sets docId on every stored event, so equals is called on a non-null value.
     */
    public List<? extends Message2> getPageShapes(String docId, int pageIndex, int startPlayTimeInSecond, int currentPlayTimeInSecond) {
        List<? extends Message2> events = getEvents(startPlayTimeInSecond, currentPlayTimeInSecond);
        Iterator<? extends Message2> iterator = events.iterator();
        while (iterator.hasNext()) {
            ShapeEvent next = (ShapeEvent) iterator.next();
            if (next.getDocId().equals(docId) && next.getPage() == pageIndex) {
                continue;
            } else {
                iterator.remove();
            }
        }
        return events;
    }

    public List<? extends Message2> getShapesAfterLastDelete(String docId, int pageIndex, int startPlayTimeInSecond, int currentPlayTimeInSecond) {
        List<? extends Message2> events = getEvents(startPlayTimeInSecond, currentPlayTimeInSecond);
        Iterator<? extends Message2> iterator = events.iterator();
        while (iterator.hasNext()) {
            ShapeEvent next = (ShapeEvent) iterator.next();
            if (next.getDocId().equals(docId) && next.getPage() == pageIndex) {
                continue;
            } else {
                iterator.remove();
            }
        }

        // 没有shape_id的shape_del表示清空整页
        int lastDeleteIndex = -1;
        // Scans backwards so that the latest clearing delete wins. For example, a filtered list of
        // [add, add, delete with empty id, add] gives index 2 and returns only the final add.
        for (int i = events.size() - 1; i >= 0; i--) {
            ShapeEvent shapeEvent = (ShapeEvent) events.get(i);
            if ("shape_del".equals(shapeEvent.getMessageType())) {
                if (shapeEvent.getShapeId() == null || shapeEvent.getShapeId().equals("")) {
                    lastDeleteIndex = i;
                    break;
                }
            }
        }

        if (lastDeleteIndex != -1 && events.size() > lastDeleteIndex) {
            events = events.subList(lastDeleteIndex + 1, events.size());
        }
        return events;
    }
}
