/*
 * Loads image descriptors from the remote service on a background worker and sorts them. It can
 * keep one descriptor per trimmed description and filter by a case-insensitive name prefix. It
 * then builds a Thumbnail for each descriptor and hands each one to the event thread in turn. It
 * shares the enclosing browser's allDescriptors, thumbnails, actionPanel and viewport fields.
 * start() disables the action panel and shows a wait cursor before the worker begins, and
 * finished() restores both and repaints the viewport.
 */
package axs.gui.image;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.SwingWorker;
import axs.util.StringUtils;
import axs.wsm.data.query.ImageFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ImageDescriptor;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

class Builder extends SwingWorker {

	private final ImageFilter imf;

	private Builder(ImageFilter imf) {
		this.imf = imf;
	}

	@Override
	public void start() {
		actionPanel.setEnabled(false);
		setCursor(GuiConstants.WAIT_CURSOR);
		super.start();
	}

	/**
	 * Returns the raw result of readDescriptor, or null after logging and showing an error dialog
	 * when the remote call fails; construct treats null as nothing to show.
	 */
	private Collection<ImageDescriptor> loadImages() {
		try {
			Collection coll = ServiceManager.instance().readDescriptor((short) 48, imf); 
			return coll;
		} catch (RemoteException e) {
			GuiLogger.error(DbImageBrowser.class, "unable to load image list");
			GuiLogger.printEx(e);
			String message = ResourceManager.getString("Dialog.error.unableToLoadObjectsOfType", new Object[]{GuiUtils.typeToString((short) 48)});
			AxsDialogs.errorDialog(DbImageBrowser.this, message, e);
		}
		return null;
	}

	@Override
	public Object construct() {

		try {
			allDescriptors = loadImages();
			if (allDescriptors == null) {
				return null;
			}
			// The cast requires the service to have returned a List; the closure supplies the
			// comparator.
			Collections.sort((List) allDescriptors, new DbImageBrowserBuilderClosure(this));

			// Deduplication runs only when either of the two selector types reports distinct
			// images as enabled.
			if ((actionPanel instanceof ImageBrowserSingleTypeSelector && ((ImageBrowserSingleTypeSelector) actionPanel).isDistinctImageEnabled())
					|| (actionPanel instanceof ImageBrowserTypeComboSelector && ((ImageBrowserTypeComboSelector) actionPanel).isDistinctImageEnabled())) {
				Set<String> filby = Sets.newHashSet();
				Collection<ImageDescriptor> allDesc = Lists.newArrayListWithCapacity(allDescriptors.size());

				for (ImageDescriptor ider : allDescriptors) {
					String name = StringUtils.check(ider.getDescription()).trim();
					// Keeps the first descriptor for each trimmed description, and blank
					// descriptions are never dropped. For descriptions "A", " A", "", "" the
					// second A is skipped and both blanks are kept.
					if (!filby.add(name) && name.length() != 0) {
						continue;
					}

					// The prefix test lowercases the untrimmed description, so a leading space
					// prevents a match.
					if ((actionPanel).isMatchingByName() != null) {
						if (StringUtils.check(ider.getDescription()).toLowerCase().startsWith((actionPanel).isMatchingByName().toLowerCase()) == true) {
							allDesc.add(ider);
						}
					} else {
						allDesc.add(ider);
					}
				}

				allDescriptors = allDesc;
			}

			// With no filter or an image type of 0 the title omits the type.
			if (imf == null || imf.getImageType() == 0) {
				setTitle(ResourceManager.getParamString("ImageBrowser.foundImages", new Object[]{allDescriptors.size()}));
			} else {
				setTitle(ResourceManager.getParamString("ImageBrowser.foundImagesOfType", new Object[]{allDescriptors.size(), GuiUtils.typeToString(beanType)}));
			}

			BaseDescriptor d = null;

			for (Iterator it = allDescriptors.iterator(); it.hasNext();) {
				try {
					setCursor(GuiConstants.WAIT_CURSOR);
					d = (BaseDescriptor) it.next();
					if (d == null) {
						continue;
					}

					GuiLogger.debug(DbImageBrowser.class, "Descriptor:" + d + " " + d.getClass());
					Thumbnail thumb = new Thumbnail(d);
					thumbnails.add(thumb);

					// Thread.interrupted clears the flag. The thrown InterruptedException, like
					// one from sleep, is caught below and ends the whole loop quietly.
					if (Thread.interrupted()) {
						GuiLogger.debug(DbImageBrowser.class, "interrupted");
						throw new InterruptedException();
					}

					// Passes the thumbnail to the closure, which runs on the event dispatch
					// thread.
					SwingUtilities.invokeLater(new DbImageBrowserBuilderClosure2(this, thumb));

					// The 100 ms pause per thumbnail spaces out the updates and gives an interrupt
					// a point to take effect.
					Thread.sleep(100L);

				} catch (RemoteException e) {
					// A remote failure on one descriptor is reported, and the loop moves on to the
					// next.
					GuiLogger.error(DbImageBrowser.class, "error loading image " + d);
					GuiLogger.printEx(e);
					AxsDialogs.errorDialog(DbImageBrowser.this, ResourceManager.getString("Dialog.error.unableToLoadObject"), e);
				}
			}

		} catch (InterruptedException ex) {
			GuiLogger.debug(DbImageBrowser.class, "interrupted exception");
		} catch (Throwable t) {
			GuiLogger.printEx(t);
			AxsDialogs.unknownError(DbImageBrowser.this, t);
		} finally {
			// Resets the cursor on every exit path, including interruption and unexpected errors.
			setCursor(GuiConstants.DEFAULT_CURSOR);
		}
		return null;
	}

	@Override
	public void interrupt() {
		GuiLogger.debug(DbImageBrowser.class, "interrupt image loading");
		super.interrupt();
	}

	@Override
	public void finished() {
		setCursor(GuiConstants.DEFAULT_CURSOR);
		actionPanel.setEnabled(true);
		viewport.repaint();
		GuiLogger.debug(DbImageBrowser.class, "finished");
	}
}
