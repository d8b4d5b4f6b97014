package com.milador.smart.tablet.model;

/**
 * Query arguments handed from a view model to its model. A null create date means no date filter.
 */
public class BaseArgsParam {
    /**
     * 查询日期
     */
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
