// Stand-in for RongCloud IM's PagingQueryResult: one page and the token of the next (a page shorter than the count is the last).
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class PagingQueryResult<T> {
    private List<T> data = new ArrayList<>();
    private String pageToken = "";

    public List<T> getData() {
        return data;
    }

    public String getPageToken() {
        return pageToken;
    }
}
