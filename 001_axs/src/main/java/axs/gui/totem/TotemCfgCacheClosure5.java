/*
 * Loads the totem logo image in the background. The logo name is read from the cache and looked up
 * in the file archive, and the file's content is transferred and turned into an icon. done stores
 * the resulting Logo under the cache's write lock and calls TotemManager.settingsChanged. Every
 * path that yields no image still stores a Logo, with its image absent.
 */
package axs.gui.totem;

import axs.client.TransferFileToGuiCommand;
import axs.client.TransferFileToGuiMessage;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.data.query.FileArchiveFilter;
import axs.wsm.descriptor.FileArchiveDescriptor;

import com.google.common.base.Optional;

import java.util.Collection;
import java.util.concurrent.ExecutionException;

import javax.swing.ImageIcon;
import javax.swing.SwingWorker;

final class TotemCfgCacheClosure5 extends SwingWorker<Logo, Void> {

	final TotemCfgCache cache;

	TotemCfgCacheClosure5(TotemCfgCache cache) {
		this.cache = cache;
	}

	@Override
	protected Logo doInBackground() throws Exception {
		Optional<String> name;
		// Only reading the name happens under the read lock; the remote calls that follow run
		// without holding it.
		TotemCfgCache.access$000(cache).readLock().lock();
		try {
			name = TotemCfgCache.access$700(cache);
		} finally {
			TotemCfgCache.access$000(cache).readLock().unlock();
		}
		if (!name.isPresent()) {
			return new Logo();
		}
		FileArchiveFilter filter = new FileArchiveFilter();
		filter.setExactName(name.get());
		Collection<FileArchiveDescriptor> files = ServiceManager.instance().readDescriptor((short) 161, filter);
		if (files == null || files.isEmpty()) {
			GuiLogger.warn(TotemCfgCache.class, "Totem logo " + name.get() + " not found in the file archive");
			return new Logo();
		}
		// When several archive files match the name, the first one returned is used.
		FileArchiveDescriptor file = files.iterator().next();
		TransferFileToGuiCommand command = new TransferFileToGuiCommand();
		command.setFileId(file.getId());
		// Requests the full file rather than a part of it.
		command.setLoadFullFile(true);
		TransferFileToGuiMessage message = (TransferFileToGuiMessage) ServiceManager.instance().beanCommand(command).getResult();
		if (message == null || message.getPartFile() == null) {
			// The file was found but no content came back, so the Logo keeps the descriptor but
			// isPresent returns false.
			return new Logo(file, null);
		}
		return new Logo(file, new ImageIcon(message.getPartFile()));
	}

	@Override
	protected void done() {
		// Starts from an empty Logo, so a failed load still replaces the cached one with a Logo
		// whose image is absent.
		Logo logo = new Logo();
		try {
			logo = get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			GuiLogger.error(TotemCfgCache.class, "Unable to load the totem logo", e.getCause());
		}
		TotemCfgCache.access$000(cache).writeLock().lock();
		try {
			TotemCfgCache.access$1102(cache, logo);
		} finally {
			TotemCfgCache.access$000(cache).writeLock().unlock();
		}
		TotemManager.settingsChanged();
	}
}
