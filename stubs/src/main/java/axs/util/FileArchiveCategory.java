// Stand-in for axs.util.FileArchiveCategory of the maker's library, outside this project: the categories of the files in the file archive.
package axs.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public enum FileArchiveCategory {
	ANY(-1),
	UNKNOWN(0),
	PDF_DOC(1),
	MAIL_MODEL_TICKLER(2),
	MAIL_MODEL_EVENT_REACTION(3),
	MAIL_MODEL_CHANGE_CONTACT(4),
	MAIL_MODEL_REQUEST_CHANGE_CONTACT(5),
	MAIL_MODEL_OTP(6),
	MAIL_DISMISSAL(7),
	MAIL_EXPIRATION_DISMISSAL(8),
	MAIL_EXPIRED_DISMISSAL(9),
	TPL_RESERVATION(10),
	TPL_CHECKIN(11),
	TPL_CHECKOUT(12),
	SCRIPT_ZUCCHETTIAXESS_DEVICE(13);

	private final byte id;

	private FileArchiveCategory(int id) {
		this.id = (byte) id;
	}

	public byte getId() {
		return id;
	}

	public static FileArchiveCategory byId(int id) {
		for (FileArchiveCategory category : values()) {
			if (category.id == id) return category;
		}
		return UNKNOWN;
	}

	public static Collection<FileArchiveCategory> getAllConcrete() {
		List<FileArchiveCategory> result = new ArrayList<FileArchiveCategory>();
		for (FileArchiveCategory category : values()) {
			if (category != ANY && category != UNKNOWN) result.add(category);
		}
		return Collections.unmodifiableList(result);
	}
}
