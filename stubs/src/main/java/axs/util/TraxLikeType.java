// Stand-in for axs.util.TraxLikeType of the maker's library, outside this project: the catalogue of Trax-family terminal models (id, family name, variant tag, features).
package axs.util;

public final class TraxLikeType {

	private static final int FINGER = 1;
	private static final int MODEM = 2;
	private static final int GSM = 4;

	public static final TraxLikeType[] TRAX_TYPES = {
		new TraxLikeType(1, "Trax", "BASE", "Trax", 0),
		new TraxLikeType(2, "Trax", "FINGER", "Trax with fingerprint reader", FINGER),
		new TraxLikeType(3, "Trax", "GSM", "Trax with GSM modem", MODEM | GSM)
	};

	public static final TraxLikeType[] TRAXGATE_TYPES = {
		new TraxLikeType(30, "TraxGate", "BASE", "TraxGate", 0)
	};

	public static final TraxLikeType[] ULTRAX_TYPES = {
		new TraxLikeType(100, "Ultrax", "BASE", "Ultrax", 0),
		new TraxLikeType(101, "Ultrax", "FINGER", "Ultrax with fingerprint reader", FINGER),
		new TraxLikeType(102, "Ultrax", "GSM_3G", "Ultrax with GSM modem SAMBA 3G-E usb", MODEM | GSM),
		new TraxLikeType(103, "Ultrax", "GSM_55_75", "Ultrax with GSM modem SAMBA 55/75 usb", MODEM | GSM)
	};

	public static final TraxLikeType[] SUPERMAX_TYPES = {
		new TraxLikeType(200, "SuperMax", "BASE", "SuperMax", 0),
		new TraxLikeType(201, "SuperMax", "FINGER", "SuperMax with fingerprint reader", FINGER)
	};

	public static final TraxLikeType[] INFOTRAX_TYPES = {
		new TraxLikeType(300, "InfoTrax", "BASE", "InfoTrax", 0)
	};

	public static final TraxLikeType[] ULTRAMAX_TYPES = {
		new TraxLikeType(401, "UltraMax", "BASE", "UltraMax", 0),
		new TraxLikeType(402, "UltraMax", "FINGER", "UltraMax with fingerprint reader", FINGER)
	};

	public static final TraxLikeType[] MAXGATE_TYPES = {
		new TraxLikeType(500, "MaxGate", "BASE", "MaxGate", 0)
	};

	public static final TraxLikeType[] SUPERMAXPLUS_TYPES = {
		new TraxLikeType(601, "SuperMaxPlus", "BASE", "SuperMaxPlus", 0),
		new TraxLikeType(602, "SuperMaxPlus", "FINGER", "SuperMaxPlus with fingerprint reader", FINGER)
	};

	public static final TraxLikeType[] SUPERTRAX_TYPES = {
		new TraxLikeType(700, "SuperTrax", "BASE", "SuperTrax", 0),
		new TraxLikeType(701, "SuperTrax", "FINGER", "SuperTrax with fingerprint reader", FINGER)
	};

	private final int id;
	private final String name;
	private final String tag;
	private final String description;
	private final int features;

	private TraxLikeType(int id, String name, String tag, String description, int features) {
		this.id = id;
		this.name = name;
		this.tag = tag;
		this.description = description;
		this.features = features;
	}

	public static int indexOf(int id, TraxLikeType[] types) {
		for (int i = 0; i < types.length; i++) {
			if (types[i].id == id) return i;
		}
		return -1;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTag() {
		return tag;
	}

	public String getDescription() {
		return description;
	}

	public boolean isFinger() {
		return (features & FINGER) != 0;
	}

	public boolean isModem() {
		return (features & MODEM) != 0;
	}

	public boolean isGsm() {
		return (features & GSM) != 0;
	}

	public boolean isTrax() {
		return "Trax".equals(name) || "TraxGate".equals(name);
	}

	public boolean isUltraxLike() {
		return "Ultrax".equals(name) || "UltraMax".equals(name);
	}
}
