package com.code.splitters.alphacomm.data.model.api.response;

import d.d.b.u.a;

/**
 * Every field is boxed, so the getters return null rather than 0 for absent values.
 */
public class BrandTopUpResponse {

    @a
    public Integer id;
    @a
    public String name;
    @a
    public Double amount;
    @a
    public String currency;


    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
