/*
 * Holds a content id, a score and an int type, all fixed once by the only constructor.
 */
package com.dravator.basic.dao.model.events;

public class AddIntegralEvent {
    private final String contentId;
    private final int score;
    private final int type;

    public AddIntegralEvent(String contentId, int score, int type) {
        this.contentId = contentId;
        this.score = score;
        this.type = type;
    }
}
