/*
 * Holds a single boxed Long id, so an absent id reads back as null.
 */
package com.dravator.basic.dao.model.response.main;

public class AuxiliaryData {
    private Long id;

    public Long getId() {
        return id;
    }
}
