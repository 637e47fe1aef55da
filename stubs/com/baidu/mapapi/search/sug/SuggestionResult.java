// Stand-in for the Baidu Map SDK search: place suggestions for a typed keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    List<SuggestionInfo> suggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String key, city, district, uid;
        public LatLng pt;

        public String getKey() {
            return key;
        }

        public String getDistrict() {
            return district;
        }
    }
}
