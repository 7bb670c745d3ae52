/*
 * Four constants each carry a fixed lowercase string, and getNetworkValue returns that string
 * unchanged.
 */
package us.gallelor.android.data.entity;

/**
 * Period that a rating-sorted feed is limited to; the network value is sent as the date parameter.
 */
public enum DateThreshold {
	DAY("day"),
	WEEK("week"),
	MONTH("month"),
	YEAR("year");

	private final String networkValue;

	DateThreshold(String networkValue) {
        this.networkValue = networkValue;
    }

	public String getNetworkValue() {
		return networkValue;
	}

	@Override
	public String toString() {
		// WEEK prints as DateThreshold{networkValue='week'} rather than as the constant's name.
		return "DateThreshold{" +
				"networkValue='" + networkValue + '\'' +
				'}';
	}
}
