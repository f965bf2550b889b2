/*
 * Carries the msisdn, brand id and, optionally, an SMS code for a registration call, each exposed
 * to Gson.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;

public class RegistrationRequest {
	@Expose
	public String msisdn;
	@Expose
	public String smsCode;
	@Expose
	public String brandId;

	/**
	 * Leaves smsCode null; the three-argument constructor below sets it as well.
	 */
	public RegistrationRequest(String msisdn, String brandId) {
		this.msisdn = msisdn;
		this.brandId = brandId;
	}

	public RegistrationRequest(String msisdn, String brandId, String smsCode) {
		this.msisdn = msisdn;
		this.brandId = brandId;
		this.smsCode = smsCode;
	}
}
