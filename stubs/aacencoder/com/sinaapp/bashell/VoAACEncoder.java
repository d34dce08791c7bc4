// Stand-in for the VisualOn AAC encoder library (native, not on Maven Central). It does no AAC
// encoding: Enc hands back a copy of the 16-bit PCM it is given, so a "recording" is raw PCM.
package com.sinaapp.bashell;

public class VoAACEncoder {

    private boolean mInited;

    public int Init(int sampleRate, int bitRate, short channels, short adts) {
        mInited = true;
        return 0;
    }

    public byte[] Enc(byte[] pcm) {
        if (!mInited || pcm == null) {
            return new byte[0];
        }
        return pcm.clone();
    }

    public int Uninit() {
        mInited = false;
        return 0;
    }
}
