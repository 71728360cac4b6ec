// Stand-in for axs.db.types.xpoint.XPointTypology of the maker's library, outside this project: the kinds of XPoint terminal.
package axs.db.types.xpoint;

public enum XPointTypology {
	UNDEFINED(0),
	CLASSIC(1),
	TOUCH(2);

	private final short identifier;

	private XPointTypology(int identifier) {
		this.identifier = (short) identifier;
	}

	public short identifier() {
		return identifier;
	}

	public String label() {
		return "XPointTypology." + name();
	}

	public static XPointTypology forId(short identifier) {
		for (XPointTypology typology : values()) {
			if (typology.identifier == identifier) return typology;
		}
		return UNDEFINED;
	}
}
