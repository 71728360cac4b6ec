// Stand-in for axs.wsm.data.CardReaderData of the maker's library, outside this project: what a card reader read: the raw bytes, their text and the enrolment modality.
package axs.wsm.data;

import java.io.Serializable;

public class CardReaderData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final byte[] bytes;
	private final String nibbles;
	private final int enrollModality;

	public CardReaderData(byte[] bytes, String nibbles, int enrollModality) {
		this.bytes = bytes;
		this.nibbles = nibbles;
		this.enrollModality = enrollModality;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public String getNibbles() {
		return nibbles;
	}

	public int getEnrollModality() {
		return enrollModality;
	}
}
