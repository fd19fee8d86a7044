package com.ixtavan.player.core.event;

/**
 * A shape message on one page of one document. A shape_del without a shape id clears the page.
 */
public class ShapeEvent extends Message2 {
    private String docId;
    private int page;
    private String shapeId;

    public ShapeEvent(String json, int offsetTimestamp, String messageType) {
        super(json, offsetTimestamp, messageType);
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getShapeId() {
        return shapeId;
    }

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }
}
