/*
 * Every step mutates the shared acc and advances turn, and some steps fold turn back into acc, so
 * adding, removing or reordering any call in keyRun changes every character emitted after it. A
 * run depends only on the constructor's starting values and the step order.
 */
package com.taltevo.tool;

/**
 * Register machine whose steps build a signing key: each step stirs the register, and
 * mrpGu414() emits one key character from it. A subclass lists the steps in keyRun(); the key is
 * whatever that sequence yields from this state (no key is stored anywhere).
 */
public abstract class BlutoMixer {

    /**
     * int arithmetic wraps silently on overflow, and the steps rely on that wrapping rather than
     * failing on large values.
     */
    public int acc;
    public int turn;
    public final StringBuilder out = new StringBuilder();

    public BlutoMixer() {
        // Every mixer starts from the same acc and turn, so the same step sequence always yields
        // the same key.
        acc = 0x2545F491;
        turn = 1;
    }

    /** Runs the steps that build the key. */
    public abstract void keyRun();

    /**
     * Each step increments turn, even the ones that ignore it, so it shifts the turn seen by later
     * turn-based steps such as lbw82Zp0 and mssooUYb.
     */
    public void AtazmCxA() {
        acc = acc * 31 + 7;
        turn++;
    }

    public void bpcYSnXe() {
        acc ^= acc << 13;
        acc ^= acc >>> 17;
        acc ^= acc << 5;
        turn++;
    }

    public void lbw82Zp0() {
        // Uses turn, so this step's effect depends on how many steps ran before it.
        acc = Integer.rotateLeft(acc, 7) + turn;
        turn++;
    }

    public void mHw3Q5Dk() {
        acc = ~acc + 0x3C6EF372;
        turn++;
    }

    public void mssooUYb() {
        acc = acc * 0x01000193 ^ turn;
        turn++;
    }

    public void qZRTHhNg() {
        acc += 0x9E3779B9;
        turn++;
    }

    public void xjGpVroQ() {
        acc = Integer.reverse(acc) ^ 0x5BD1E995;
        turn++;
    }

    /** Emits one character: a digit or letter picked by the register. */
    public void mrpGu414() {
        // acc >>> 8 is never negative, so v lies in 0..61: 0-9 give digits, 10-35 give 'a'-'z' and
        // 36-61 give 'A'-'Z'. For example, v = 12 gives 'c' and v = 40 gives 'E'.
        int v = (acc >>> 8) % 62;
        char c;
        if (v < 10) {
            c = (char) ('0' + v);
        } else if (v < 36) {
            c = (char) ('a' + v - 10);
        } else {
            c = (char) ('A' + v - 36);
        }
        out.append(c);
        // Emitting also advances turn, so the output step takes part in the sequence like any
        // other step.
        turn++;
    }
}
