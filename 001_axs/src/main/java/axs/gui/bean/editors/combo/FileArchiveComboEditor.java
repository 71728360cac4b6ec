/*
 * Offers file archive descriptors of bean type 161 with a leading none entry, and picks where they
 * come from when they are looked up. A descriptor collection passed to the constructor takes
 * priority. Otherwise a known category reads type 161 descriptors through a category filter, and
 * the UNKNOWN category falls back to the inherited lookup.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.util.FileArchiveCategory;
import axs.wsm.data.query.FileArchiveFilter;
import axs.wsm.descriptor.FileArchiveDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;

public class FileArchiveComboEditor extends BeanComboEditor {

    private final FileArchiveCategory category;
    private Collection<FileArchiveDescriptor> descriptors;

    public FileArchiveComboEditor() {
        this(FileArchiveCategory.UNKNOWN);
    }
    public FileArchiveComboEditor(FileArchiveCategory category) {
        // A null category becomes UNKNOWN, so getCollection never compares against null.
        this.category = category != null ? category : FileArchiveCategory.UNKNOWN;
    }
    public FileArchiveComboEditor(Collection<FileArchiveDescriptor> descriptors) {
        this(FileArchiveCategory.UNKNOWN);
        this.descriptors = descriptors;
    }

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        return GuiUtils.toArrayWithNone(getCollection());
    }
    @Override
    protected Collection getCollection() throws RemoteException {
        // Supplied descriptors are returned as given, even when empty, and no service call is
        // made.
        if (descriptors != null) {
            return descriptors;
        }
        if (category != FileArchiveCategory.UNKNOWN) {
            FileArchiveFilter filter = new FileArchiveFilter();
            filter.setFileCategory(category);
            return ServiceManager.instance().readDescriptor((short) 161, filter);
        } else {
            return super.getCollection();
        }
    }

    @Override
    protected short getComboBeanType() {
        return 161;
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }

}
