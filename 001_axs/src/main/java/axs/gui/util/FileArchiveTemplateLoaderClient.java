/*
 * Lets FreeMarker load templates stored in the server's file archive. findTemplateSource looks a
 * template up, by numeric id or by exact name, within one category and wraps the first hit in a
 * FileArchiveSource. FreeMarker then asks that source for its modification time and, through
 * getReader, for its content, which loadFile fetches with a file transfer command.
 */
package axs.gui.util;

import axs.client.TransferFileToGuiCommand;
import axs.client.TransferFileToGuiMessage;
import axs.gui.managers.ServiceManager;
import axs.util.FileArchiveCategory;
import axs.util.FileArchiveSource;
import axs.wsm.data.query.FileArchiveFilter;
import axs.wsm.descriptor.FileArchiveDescriptor;

import freemarker.cache.TemplateLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;

public class FileArchiveTemplateLoaderClient implements TemplateLoader {
	private final boolean byId;
	private final FileArchiveCategory category;

	public FileArchiveTemplateLoaderClient(boolean byId, FileArchiveCategory category) {
		this.byId = byId;
		this.category = category;
	}

	/**
	 * Nothing is opened per source here, so there is nothing to close.
	 */
	@Override public void closeTemplateSource(final Object templateSource) throws IOException { }
	@SuppressWarnings("unchecked")
	@Override public Object findTemplateSource(final String name) throws IOException {
		final FileArchiveFilter f = new FileArchiveFilter();
		// In id mode the name must parse as an int, otherwise Integer.parseInt throws
		// NumberFormatException.
		if (byId)
			f.setId(Integer.parseInt(name));
		else
			f.setExactName(name);
		f.setFileCategory(category);
		final Collection<FileArchiveDescriptor> files = ServiceManager.instance().readDescriptor((short) 161, f);
		// Returning null tells FreeMarker that no such template exists.
		if (files.isEmpty())
			return null;
		final FileArchiveDescriptor fd = files.iterator().next();
		return new FileArchiveSource(fd);
	}

	@Override public long getLastModified(final Object templateSource) {
		return ((FileArchiveSource)templateSource).getLastModified();
	}

	@Override public Reader getReader(final Object templateSource, final String encoding) throws IOException {
		final byte[] data = loadFile(((FileArchiveSource)templateSource).getId());
		return new InputStreamReader(new ByteArrayInputStream(data), encoding);
	}

	private static byte[] loadFile(final int fileId) {
		final TransferFileToGuiCommand tftgc = new TransferFileToGuiCommand();
		tftgc.setFileId(fileId);
		// Asks for the whole file rather than a part; the bytes are then taken from getPartFile.
		tftgc.setLoadFullFile(true);
		TransferFileToGuiMessage res = null;
		try {
			res = (TransferFileToGuiMessage)ServiceManager.instance().beanCommand(tftgc).getResult();
		} catch (final Exception e) {
			GuiLogger.printEx(e);
		}
		// A failed command is logged and turned into a null result instead of an exception.
		if (res == null)
			return null;
		return res.getPartFile();
	}
}
