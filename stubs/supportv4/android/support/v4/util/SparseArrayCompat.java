/*
 * Stand-in for the old support library's SparseArrayCompat (see android.support.v4.view.ViewPager
 * here): AndroidX's SparseArrayCompat under the old name.
 */
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
