/*
 * Describes a paged history query with a details flag; querydata gets a fixed value when the
 * object is built.
 */
package com.code.splitters.alphacomm.data.model.api.request;

import com.google.gson.annotations.Expose;

public class HistoryRequest {
  @Expose
  public Integer page;
  @Expose
  public Integer querydata;
  @Expose
  public Boolean showDetails;

  public HistoryRequest(Integer page, Boolean showDetails) {
    this.page = page;
    this.showDetails = showDetails;
    // The constructor sets querydata to 50 whatever the arguments are; only setQuerydata can
    // change it afterwards.
    this.querydata =50;
  }

  public Integer getPage() {
    return page;
  }

  public void setPage(Integer page) {
    this.page = page;
  }

  public Integer getQuerydata() {
    return querydata;
  }

  public void setQuerydata(Integer querydata) {
    this.querydata = querydata;
  }

  public Boolean getShowDetails() {
    return showDetails;
  }

  public void setShowDetails(Boolean showDetails) {
    this.showDetails = showDetails;
  }
}
