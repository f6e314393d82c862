/*
 * Holds one int, availableScore, read through its getter; it is 0 when unset.
 */
package com.dravator.basic.dao.model.response.news;

public class AddIntegralHZResponse {
    private int availableScore;

    public int getAvailableScore() {
        return availableScore;
    }
}
