/*
 * A message record that also carries a document id and page number, which the document handler
 * fills in from the parsed JSON of document and page events.
 */
package com.ixtavan.player.core.event;

public class DocEvent extends Message2 {

    // 文档id
    private String docId;

    // page_change 记录page
    private int page;

    public DocEvent(String json, int offsetTimesamp, String messageType) {
        super(json, offsetTimesamp, messageType);
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDocId() {
        return docId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
