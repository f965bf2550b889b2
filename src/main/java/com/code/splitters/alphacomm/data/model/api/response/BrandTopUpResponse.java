/*
 * Describes one top-up option by id, name, amount and currency, filled by Gson and exposed through
 * getters only. The boxed fields stay null when the JSON leaves them out.
 */
package com.code.splitters.alphacomm.data.model.api.response;

import com.google.gson.annotations.Expose;

public class BrandTopUpResponse {

    @Expose
    public Integer id;
    @Expose
    public String name;
    @Expose
    public Double amount;
    @Expose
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
