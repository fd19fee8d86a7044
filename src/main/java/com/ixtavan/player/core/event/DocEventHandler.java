/*
 * Sorts document playback messages into lists by type and answers which page is showing at a given
 * time. handle turns doc_add, page_change, wb and doc_all_res JSON into DocEvent objects. The wb
 * and doc_all_res messages also add page_change entries to the same page list. Page lookups
 * binary-search that list by offset through EventUtils.findLastAtTime, so entries must arrive in
 * offset order.
 */
package com.ixtavan.player.core.event;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DocEventHandler implements EventHandler {

    /**
     * When a wb message arrives, the braced placeholders are replaced with the first whiteboard
     * page's height, width and URL. The URL fills both url and url_prefix.
     */
    private final String docAddJsonTemplate = "{\n"
            + "  \"agent_id\": 0,\n"
            + "  \"agent_policy\": 3,\n"
            + "  \"doc\": {\n"
            + "    \"ext\": \".jpg\",\n"
            + "    \"id\": \"0\",\n"
            + "    \"name\": \"whiteboard\",\n"
            + "    \"page_info\": {\n"
            + "      \"height\": {board_url_height},\n"
            + "      \"is_doc\": false,\n"
            + "      \"total_pages\": 0,\n"
            + "      \"url\": \"{real_board_url}\",\n"
            + "      \"url_prefix\": \"{real_board_url}\",\n"
            + "      \"width\": {board_url_width}\n"
            + "    }\n"
            + "  },\n"
            + "  \"message_type\": \"doc_add\",\n"
            + "  \"offset_timestamp\": -1,\n"
            + "  \"timestamp\": 0\n"
            + "}";

    private final String defaultPageChangeJson = "{\n"
            + "  \"agent_id\": 0,\n"
            + "  \"agent_policy\": 3,\n"
            + "  \"doc_id\": \"0\",\n"
            + "  \"message_type\": \"page_change\",\n"
            + "  \"offset_timestamp\": -1,\n"
            + "  \"page\": 0,\n"
            + "  \"timestamp\": 0,\n"
            + "  \"user_id\": \"0\"\n"
            + "}";

    /**
     * Filled from a doc_all_res message. The offset_timestamp, page and timestamp values are
     * inserted without quotes, so they must be plain numbers for the result to parse as JSON.
     */
    private final String pageChangeJsonTemplate = "{\n"
            + "  \"agent_id\": 0,\n"
            + "  \"agent_policy\": 3,\n"
            + "  \"doc_id\": \"{doc_id}\",\n"
            + "  \"message_type\": \"page_change\",\n"
            + "  \"offset_timestamp\": {offset_timestamp},\n"
            + "  \"page\": {page},\n"
            + "  \"timestamp\": {timestamp},\n"
            + "  \"user_id\": \"0\"\n"
            + "}";

    /**
     * Holds the whiteboard document built from the latest wb message. A later wb replaces this
     * reference, but the earlier one stays in docAddEvents.
     */
    private DocEvent whiteboardDoc;
    private List<DocEvent> docAddEvents = new ArrayList<>();
    private List<DocEvent> docDelEvents = new ArrayList<>();
    private List<DocEvent> pageChangeEvents = new ArrayList<>();
    private List<DocEvent> docAllResEvents = new ArrayList<>();

    /**
     * Returns true only for the types it stores. A doc_add without a doc object is reported as
     * unhandled, and so is every doc_del. Members such as doc_id and page are expected to be
     * present, because a missing one raises a NullPointerException.
     */
    @Override
    public boolean handle(String messageType, int offsetTimestamp, JsonObject json) {
        boolean result = false;
        if ("doc_add".equals(messageType)) {
            if (json.has("doc")) {
                DocEvent docEvent = new DocEvent(json.toString(), offsetTimestamp, messageType);
                docEvent.setDocId(json.get("doc").getAsJsonObject().get("id").getAsString());
                docAddEvents.add(docEvent);
                result = true;
            }
        } else if ("doc_del".equals(messageType)) {
            // doc_del 不处理
        } else if ("page_change".equals(messageType)) {
            DocEvent pageChangeEvent = new DocEvent(json.toString(), offsetTimestamp, messageType);
            pageChangeEvent.setDocId(json.get("doc_id").getAsString());
            pageChangeEvent.setPage(json.get("page").getAsInt());
            pageChangeEvents.add(pageChangeEvent);
            result = true;
        } else if ("wb".equals(messageType)) {
            JsonObject doc = json.get("doc").getAsJsonObject();

            // Only the first page_list entry sets the whiteboard size and image.
            JsonObject jsonObject = doc.get("page_list").getAsJsonArray().get(0).getAsJsonObject();
            int width = jsonObject.get("width").getAsInt();
            int height = jsonObject.get("height").getAsInt();
            String url = jsonObject.get("url").getAsString();

            // Both synthetic events use offset -1, doc id "0" and page 0, so any lookup time of -1
            // or later is at or after them.
            whiteboardDoc = new DocEvent(docAddJsonTemplate.replace("{board_url_height}", String.valueOf(height))
                    .replace("{board_url_width}", String.valueOf(width))
                    .replace("{real_board_url}", url), -1, "doc_add");
            whiteboardDoc.setDocId("0");
            whiteboardDoc.setPage(0);
            docAddEvents.add(whiteboardDoc);

            DocEvent pageChangeEvent = new DocEvent(defaultPageChangeJson, -1, "page_change");
            pageChangeEvent.setDocId("0");
            pageChangeEvent.setPage(0);
            pageChangeEvents.add(pageChangeEvent);

            result = true;
        } else if ("doc_all_res".equals(messageType)) {
            DocEvent docEvent = new DocEvent(json.toString(), offsetTimestamp, messageType);
            docEvent.setDocId(json.get("doc_id").getAsString());
            docAllResEvents.add(docEvent);

            String pageChange = pageChangeJsonTemplate.replace("{doc_id}", json.get("doc_id").getAsString())
                    .replace("{page}", json.get("page").getAsString())
                    .replace("{offset_timestamp}", json.get("offset_timestamp").getAsString())
                    .replace("{timestamp}", json.get("timestamp").getAsString());

            // The offset comes from the JSON's own offset_timestamp, not from the offsetTimestamp
            // argument. This entry's docId and page fields stay unset, so those values exist only
            // in its JSON text.
            DocEvent pageChangeEvent = new DocEvent(pageChange, json.get("offset_timestamp").getAsInt(), "page_change");
            pageChangeEvents.add(pageChangeEvent);

            result = true;
        }
        return result;
    }

    /**
     * Returns at most one event, the page_change in effect at endOffsetTime, and ignores
     * startOffsetTime. For example, page changes at offsets 0, 10 and 20 with an end of 15 give
     * the one at 10. The size check covers an empty list, for which findLastAtTime returns 0.
     */
    @Override
    public List<? extends Message2> getEvents(int startOffsetTime, int endOffsetTime) {
        List<Message2> events = new LinkedList<>();
        int index = EventUtils.findLastAtTime(pageChangeEvents, endOffsetTime);
        if (pageChangeEvents.size() > index) {
            events.add(pageChangeEvents.get(index));
        }
        return events;
    }

    @Override
    public void clear() {
        docAddEvents.clear();
        docDelEvents.clear();
        pageChangeEvents.clear();
        docAllResEvents.clear();
    }

    /**
     * Builds a new list on each call, with doc_all_res entries placed before the doc_add entries,
     * whiteboard included.
     */
    public List<? extends  Message2> getDocEvents() {
        List<Message2> events = new ArrayList<>();
        events.addAll(docAllResEvents);
        events.addAll(docAddEvents);
        return events;
    }

    /**
     * Performs the same lookup as getEvents but returns the event itself, or null when the list is
     * empty.
     */
    public Message2 getPageChangeEvent(int pageChangeTime) {
        int pageIndex = EventUtils.findLastAtTime(pageChangeEvents, pageChangeTime);
        if (pageChangeEvents.size() > pageIndex) {
            return pageChangeEvents.get(pageIndex);
        }
        return null;
    }
}
