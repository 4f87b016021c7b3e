package com.talrelor.recycle.model;

/**
 * Paging of a list answer.
 */
public class PageInfo {
    private int currentPage;
    private int totalPage;
    private int pageSize;
    private int totalNumber;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
