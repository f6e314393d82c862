/*
 * Holds a list of location strings exposed through one getter.
 */
package com.dravator.basic.dao.model.response.allive;

import java.util.List;

public class SGYHome3CityResponse {

    private List<String> locations;

    public List<String> getLocations() {
        return locations;
    }
}
