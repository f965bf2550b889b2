/*
 * Read-only pair of an integer id and a display name; a missing id deserializes as 0.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.google.gson.annotations.Expose;

public class BrandRecurredPeriods {
    @Expose
    public int id;
    @Expose
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
