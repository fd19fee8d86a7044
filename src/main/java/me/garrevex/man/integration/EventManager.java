package me.garrevex.man.integration;

import me.garrevex.man.event.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app events on the EventBus, mostly as an {@link EventMessage} made of a code and values.
 * Events are posted sticky: a sticky subscriber that registers later still gets the last one.
 */
public final class EventManager {

    private static final EventManager INSTANCE = new EventManager();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public void post(int code) {
        post(new EventMessage(code));
    }

    public void post(int code, Object value) {
        post(new EventMessage(code, value));
    }

    public void post(int code, Object data, Object value) {
        post(new EventMessage(code, data, value));
    }
}
