package com.taltevo.android.modual.poll;

/**
 * Constants shared by the poll views; the poll views implement it. No constant is read yet.
 */
public interface PollConstants {
}
