package unnamed;

/**
 * Named integer constants, each read through getValue: two timeouts and a read size.
 */
public enum HttpLimit {

	HTTP_CONNECT_TIMEOUT(60000),
	HTTP_READ_TIMEOUT(60000),
	READ_BYTE(1024);

	private final int value;

	HttpLimit(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
