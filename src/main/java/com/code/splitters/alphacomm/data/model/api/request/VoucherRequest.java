/*
 * Request body that holds one voucher code string, written by Gson under the field name
 * voucherCode.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;

public class VoucherRequest {

    @Expose
    public String voucherCode;

    /**
     * The no-arg constructor leaves the code null until setCode is called.
     */
    public VoucherRequest(){

    }

    public VoucherRequest(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getCode() {
        return voucherCode;
    }

    public void setCode(String code) {
        this.voucherCode = code;
    }
}
