/*
 * Builds a tag search. The reply is parsed as SearchTagRestResponse, and the keyword stays
 * readable from the command, for example to match a reply to the text typed.
 */
package com.taltevo.android.rest.hottag;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotTag.SearchTagCommand;
import com.taltevo.rest.hotTag.SearchTagRestResponse;

/**
 * 搜索标签
 */
public class SearchTagRequest extends RestRequestBase {

    public SearchTagRequest(Context context, Object command) {
        super(context, command);
        setApi("/hotTag/searchTag");
        setResponseClazz(SearchTagRestResponse.class);
    }

    /** The keyword this request searches for. */
    public String getKeyWord() {
        // The constructor accepts any Object, so the type check guards the cast: any other command
        // type, or a null command, yields null.
        return getCommand() instanceof SearchTagCommand ? ((SearchTagCommand) getCommand()).getKeyword() : null;
    }
}
