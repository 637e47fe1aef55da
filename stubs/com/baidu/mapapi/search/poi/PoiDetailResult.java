// Stand-in for the Baidu Map SDK search: a result type of OnGetPoiSearchResultListener that the stand-in never sends.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
