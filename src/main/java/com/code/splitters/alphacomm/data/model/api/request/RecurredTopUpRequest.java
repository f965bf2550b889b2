/*
 * Carries the pin, top-up id and optional recurring period and start date for a recurring top-up
 * call, all marked with @Expose for Gson. Which fields are set depends on the constructor used.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.code.splitters.alphacomm.data.remote.serialization.DateTypeAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;

import org.joda.time.LocalDate;

public class RecurredTopUpRequest {

  @Expose
  public String pin;

  @Expose
  public String recurredPeriodId;

  @Expose
  public String topUpId;

  /**
   * Serialized through DateTypeAdapter rather than the default handling for LocalDate.
   */
  @Expose
  @JsonAdapter(DateTypeAdapter.class)
  public LocalDate startDate;

  /**
   * Fills every field, including the recurring period and the start date.
   */
  public RecurredTopUpRequest(String pin, String recurredPeriodId, String topUpId,
                              LocalDate startDate) {
    this.pin = pin;
    this.recurredPeriodId = recurredPeriodId;
    this.topUpId = topUpId;
    this.startDate = startDate;
  }

  /**
   * Sets only pin and topUpId; recurredPeriodId and startDate stay null until set.
   */
  public RecurredTopUpRequest(String pin, String topUpId) {
    this.pin = pin;
    this.topUpId = topUpId;
  }

  /**
   * Leaves all fields null, for callers that fill them through the setters.
   */
  public RecurredTopUpRequest() {
  }

  public String getPin() {
    return pin;
  }

  public void setPin(String pin) {
    this.pin = pin;
  }

  public String getTopUpId() {
    return topUpId;
  }

  public void setTopUpId(String topUpId) {
    this.topUpId = topUpId;
  }

  public LocalDate getStartDate() {
    return startDate;
  }

  public void setStartDate(LocalDate startDate) {
    this.startDate = startDate;
  }

  public String getRecurredPeriodId() {
    return recurredPeriodId;
  }

  public void setRecurredPeriodId(String recurredPeriodId) {
    this.recurredPeriodId = recurredPeriodId;
  }
}
