package com.dorvivia.base.utils;

import java.util.Arrays;
import java.util.List;

public class ListUtil {
	/**
	 * Static helpers only; throwing blocks instantiation even through reflection.
	 */
	private ListUtil() {
		throw new AssertionError();
	}

	/**
	 * Returns the number of items in the {@link List}.
	 * 
	 * @param list
	 * @return The size of the list. If list is null, 0 is returned.
	 */
	public static <V> int getSize(List<V> list) {
		return list == null ? 0 : list.size();
	}

	public static <V> boolean isEmpty(List<V> list) {
		return list == null || list.size() == 0;
	}

	/**
	 * Returns a sublist that starts at startIndex and ends at endIndex,
	 * exclusive.<br>
	 * If the parameters are out of bound, it does the following:<br>
	 * {@code endIndex > list.size()}: sublist is
	 * {@code list.subList(startIndex, list.size())}<br>
	 * {@code startIndex >= endIndex}: {@code list} is unchanged.<br>
	 * {@code startIndex >= list.size()}: {@code list} is unchanged.
	 * 
	 * @param list
	 * @param startIndex
	 *            - The subList begins with startIndex, inclusively.
	 * @param endIndex
	 *            - The subList ends with endIndex, exclusively.
	 */
	public static <T> List<T> sublist(List<T> list, int startIndex, int endIndex) {
		// Null or empty input comes back as the same reference, and startIndex >= endIndex yields
		// the whole list, not an empty one.
		if (list == null || list.size() <= 0 || startIndex >= endIndex) {
			return list;
		}
		if (startIndex >= list.size()) {
			return list;
		}
		// A negative startIndex is not clamped, so subList throws IndexOutOfBoundsException.
		if (endIndex > list.size()) {
			return list.subList(startIndex, list.size());
		}
		return list.subList(startIndex, endIndex);
	}

	public static <T> List<T> sublist(T[] array, int startIndex, int endIndex) {
		// Arrays.asList gives a fixed-size view, so removing from the result throws.
		return sublist(Arrays.asList(array), startIndex, endIndex);
	}

}
