/*
 * The out buffer is never cleared, so calling get twice on one mixer returns the output of both
 * runs; use a fresh mixer for each key.
 */
package com.taltevo.tool;

import java.nio.charset.StandardCharsets;

/**
 * Runs a mixer's steps and reads the key they emitted, as UTF-8 bytes.
 */
public class BlutoAccessor {

    public byte[] get(BlutoMixer mixer) {
        mixer.keyRun();
        return mixer.out.toString().getBytes(StandardCharsets.UTF_8);
    }
}
