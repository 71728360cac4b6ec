// Stand-in for axs.object.beans.XioTerminalTypology of the maker's library, outside this project: the typologies of an XIO terminal.
package axs.object.beans;

public enum XioTerminalTypology {
	ENTRY((byte) 0), EXIT((byte) 1), ENTRY_EXIT((byte) 2);

	private final byte typo;

	private XioTerminalTypology(byte typo) {
		this.typo = typo;
	}

	public byte getTypo() {
		return typo;
	}

	public static XioTerminalTypology byTypo(byte typo) {
		for (XioTerminalTypology typology : values()) {
			if (typology.typo == typo)
				return typology;
		}
		return null;
	}
}
