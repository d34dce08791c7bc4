/*
 * Maps each community type code to the pair of strategy classes used for its registration auth and
 * its regular auth, with fromCode looking a constant up by its code.
 */
package com.taltevo.android.modual.auth;

import com.taltevo.android.modual.auth.strategy.CommunityCommercialAuth;
import com.taltevo.android.modual.auth.strategy.CommunityCommercialRegistAuth;
import com.taltevo.android.modual.auth.strategy.CommunityMixAuth;
import com.taltevo.android.modual.auth.strategy.CommunityMixReigstAuth;
import com.taltevo.android.modual.auth.strategy.CommunityResidentialAuth;
import com.taltevo.android.modual.auth.strategy.CommunityResidentialRegistAuth;
import com.taltevo.rest.namespace.NamespaceCommunityType;

public enum  Auth {
    COMMUNITY_RESIDENTIAL(NamespaceCommunityType.COMMUNITY_RESIDENTIAL.getCode(), CommunityResidentialRegistAuth.class, CommunityResidentialAuth.class),
    COMMUNITY_COMMERCIAL(NamespaceCommunityType.COMMUNITY_COMMERCIAL.getCode(), CommunityCommercialRegistAuth.class, CommunityCommercialAuth.class),
    COMMUNITY_MIX(NamespaceCommunityType.COMMUNITY_MIX.getCode(), CommunityMixReigstAuth.class, CommunityMixAuth.class);

    /**
     * the unique code
     */
    public String code;

    public Class<? extends AuthStrategyBase> registAuthImpl; // regist auth implementation

    /**
     * Strategy class for the non-registration auth flow; both class fields hold types, not
     * instances.
     */
    public Class<? extends AuthStrategyBase> authImpl;

    Auth(String code, Class<? extends AuthStrategyBase> registAuthImpl, Class<? extends AuthStrategyBase> authImpl) {
        this.code = code;
        this.registAuthImpl = registAuthImpl;
        this.authImpl = authImpl;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument; a code matching no constant returns null, so callers must check the result.
     */
    public static Auth fromCode (String code) {
        for(Auth item : Auth.values()) {
            if(item != null && item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }

    public Class<? extends AuthStrategyBase> getAuthImpl() {
        return authImpl;
    }

    public String getCode() {
        return code;
    }

    public Class<? extends AuthStrategyBase> getRegistAuthImpl() {
        return registAuthImpl;
    }
}
