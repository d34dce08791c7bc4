/*
 * Unit checks of small account helpers that need no Android runtime. They cover the password
 * digest, phone masking, gender codes, the choice of protocol URL and the parsing of community
 * types. Each assert pins one input to its result, including the null cases.
 */
package com.taltevo.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taltevo.android.rest.user.GetAgreementProtocolRequest;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.user.profile.ProfileUtils;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.rest.namespace.NamespaceCommunityType;
import com.taltevo.rest.service_agreement.GetProtocolUrlResponse;

import org.junit.Test;

public class AccountHelpersTest {

    @Test
    public void passwordIsSentAsSha256Hex() {
        // The digest is lowercase hex, 64 characters for the 32 bytes of SHA-256.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                EncryptUtils.digestSHA256("abc"));
        // A null password gives null, not a digest.
        assertNull(EncryptUtils.digestSHA256(null));
    }

    @Test
    public void phoneIsHiddenInTheMiddle() {
        // For 11 digits the first three and last four are kept and the middle four become stars.
        assertEquals("138****5678", ProfileUtils.hidePhone("13812345678"));
        // A number too short to mask is returned as it is.
        assertEquals("1234", ProfileUtils.hidePhone("1234"));
    }

    @Test
    public void unknownGenderIsSecret() {
        assertEquals(Gender.MALE, Gender.fromCode(Gender.MALE.getCode()));
        // A code that is no gender, and a null code, both fall back to SECRET.
        assertEquals(Gender.SECRET, Gender.fromCode((byte) 9));
        assertEquals(Gender.SECRET, Gender.fromCode(null));
    }

    @Test
    public void protocolPicksItsUrl() {
        GetProtocolUrlResponse response = new GetProtocolUrlResponse();
        response.setServiceProtocolUrl("https://example.org/service");
        response.setPrivacyProtocolUrl("https://example.org/privacy");
        // The second argument picks which of the two URLs is returned.
        assertEquals("https://example.org/privacy", GetAgreementProtocolRequest.getProtocolUrl(response, "privacy"));
        assertEquals("https://example.org/service", GetAgreementProtocolRequest.getProtocolUrl(response, "service"));
        // A null response gives null for any kind.
        assertNull(GetAgreementProtocolRequest.getProtocolUrl(null, "service"));
    }

    @Test
    public void namespaceCommunityTypeFromCode() {
        // The code is matched as the lowercase text "community_mix"; a null code gives null.
        assertEquals(NamespaceCommunityType.COMMUNITY_MIX, NamespaceCommunityType.fromCode("community_mix"));
        assertNull(NamespaceCommunityType.fromCode(null));
    }
}
