package me.garrevex.man.event.model;

/**
 * What {@link me.garrevex.man.integration.EventManager} posts: a code and up to two values. The
 * screens read the first value as data or text and the last one as a number (position, id, type).
 */
public class EventMessage {

    private final int code;

    private final Object[] values;

    public EventMessage(int code, Object... values) {
        this.code = code;
        this.values = values;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }

    public int getTag() {
        return code;
    }

    public int getAction() {
        return code;
    }

    /** The first value. */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return values.length == 0 ? null : (T) values[0];
    }

    public String getStringValue() {
        return values.length == 0 ? null : String.valueOf(values[0]);
    }

    /** The last value as a number, 0 when there is none. */
    public int getIntValue() {
        Object last = values.length == 0 ? null : values[values.length - 1];
        return last instanceof Number ? ((Number) last).intValue() : 0;
    }

    public int getValue() {
        return getIntValue();
    }

    public int getPosition() {
        return getIntValue();
    }

    public int getIndex() {
        return getIntValue();
    }

    public int getId() {
        return getIntValue();
    }

    public int getOrderId() {
        return getIntValue();
    }
}
