/*
 * Lists rating thresholds, each holding the string sent over the network. Its toString shows that
 * string, not the constant name.
 */
package us.gallelor.android.data.entity;

public enum RatingThreshold {
	NIGHTMARE(""),
	HARDCORE("0"),
	HARD("25"),
	NORMAL("250");

	private final String networkValue;

	RatingThreshold(String networkValue) {
        this.networkValue = networkValue;
    }

	public String getNetworkValue() {
		return networkValue;
	}

	@Override
	public String toString() {
		return "RatingThreshold{" +
				"networkValue='" + networkValue + '\'' +
				'}';
	}
}
