/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): receives the answer of
 * SuggestionSearch.requestSuggestion.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult suggestionResult);
}
