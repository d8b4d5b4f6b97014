/*
 * Comparator base that orders null elements before non-null ones when ascending and after them
 * when descending, and hands pairs of non-null elements to the subclass's compareItems.
 */
package com.dorvivia.framwork.extend.comparator;

import java.util.Comparator;

public abstract class BasicComparator<T> implements Comparator<T> {
	private final boolean sortByAsc;

	public BasicComparator() {
		this.sortByAsc = true;
	}
	public BasicComparator(boolean sortByAsc) {
		this.sortByAsc = sortByAsc;
	}

	protected abstract int compareItems(T c1, T c2);

	@Override
	public int compare(T c1, T c2) {
		if (c1 == null && c2 == null) {
			return 0;
		}
		if (c1 == null && c2 != null) {
			return this.sortByAsc ? -1 : 1;
		}
		if (c1 != null && c2 == null) {
			return this.sortByAsc ? 1 : -1;
		}
		return compareItems(c1, c2);
	}

	public boolean isSortByAsc() {
		return this.sortByAsc;
	}
}
