/*
 * Each constant holds a fragment name without its leading '#'; OauthHelper.sign adds the '#'
 * itself when it strips SIGN_SUFFIX from a URL.
 */
package com.taltevo.android.browser.oauth;

/**
 * URL fragments that ask the web view for sign-in work before a page loads: a URL ending in
 * {@code #sign_suffix} is signed with the user's business signature first.
 */
public enum Oauth {

    SIGN_SUFFIX("sign_suffix");

    private final String fragment;

    Oauth(String fragment) {
        this.fragment = fragment;
    }

    public String getFragment() {
        return fragment;
    }
}
