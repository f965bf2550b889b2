package com.code.splitters.alphacomm.data.model.api.response;

import d.d.b.u.a;

/**
 * Has no setters, so fields are filled only by direct field access.
 */
public class BrandRecurredPeriods {
    @a
    public int id;
    @a
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
