/*
 * Lists the feed sort orders, each pairing a string for the network with a label for the toolbar.
 * Three DATE constants carry the same network strings as RatingThreshold's HARDCORE, HARD and
 * NORMAL.
 */
package us.gallelor.android.data.entity;

import org.jetbrains.annotations.NotNull;

public enum FeedSorting {
	HOT("hotness", "Популярное"),
	DATE_NIGHTMARE("date_created", "Новое › Все подряд"),
	DATE_HARDCORE("0", "Новое › Больше 0"),
	DATE_HARD("25", "Новое › Больше 25"),
	DATE_NORMAL("250", "Новое › Больше 250"),
	RATING_ALL("rating","Лучшее › За все время"),
	RATING_DAY("day", "Лучшее › За сегодня"),
	RATING_WEEK("week", "Лучшее › За неделю"),
	RATING_MONTH("month", "Лучшее › За месяц"),
	RATING_YEAR("year", "Лучшее › За год");

	private final String networkValue;
	private final String toolbarValue;

	FeedSorting(String networkValue, String toolbarValue) {
        this.networkValue = networkValue;
        this.toolbarValue = toolbarValue;
    }

	public String getNetworkValue() {
		return networkValue;
	}

	@NotNull
	public String toolbarValue() {
		return toolbarValue;
	}

	/**
	 * Prints both fields rather than the constant name, so the result cannot be passed to valueOf;
	 * use name() for that.
	 */
	@Override
	public String toString() {
		return "FeedSorting{" +
				"networkValue='" + networkValue + '\'' +
				", toolbarValue='" + toolbarValue + '\'' +
				'}';
	}
}
