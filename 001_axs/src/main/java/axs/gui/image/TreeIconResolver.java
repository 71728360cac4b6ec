/*
 * Caches IconResolver results per object under "type:id" keys. Null results are not cached, so
 * they are resolved again on every call. `resetIcon` drops one entry and `resetIcons` drops all of
 * them, so the next call resolves again.
 */
package axs.gui.image;

import axs.wsm.descriptor.BaseDescriptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ImageIcon;

public class TreeIconResolver {

	private static final Map<String, ImageIcon> ICONS = new ConcurrentHashMap<String, ImageIcon>();

	private TreeIconResolver() {
	}

	public static ImageIcon getIcon(BaseDescriptor descriptor) {
		if (descriptor == null) {
			return null;
		}
		String key = descriptor.getType() + ":" + descriptor.getId();
		ImageIcon icon = ICONS.get(key);
		if (icon == null) {
			icon = IconResolver.getIcon(descriptor);
			if (icon != null) {
				ICONS.put(key, icon);
			}
		}
		return icon;
	}

	public static void resetIcon(short type, int id) {
		ICONS.remove(type + ":" + id);
	}

	public static void resetIcons() {
		ICONS.clear();
	}
}
