// Stand-in for the Baidu Map SDK search: keyword suggestions answered from the stand-in place list
// (search.core.Places) on the main thread; no match gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult result = new SuggestionResult();
        List<String[]> found = Places.find(option.city, option.keyword);
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.suggestions = new ArrayList<>();
            for (String[] p : found) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = p[Places.NAME];
                info.city = p[Places.CITY];
                info.district = p[Places.DISTRICT];
                info.uid = p[Places.UID];
                info.pt = Places.location(p);
                result.suggestions.add(info);
            }
        }
        Places.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        // Always true here, unlike the SDK, whose return value tells whether the suggestion
        // request could be sent.
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
