package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/** Table model of the {@link FileArchiveListEditor}: name and description of the files of the archive listed. */
public class MyTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	/** Bean type of the files of the archive. */
	private static final short FILE_ARCHIVE_TYPE = 161;

	private final List<Object[]> rows = new ArrayList<Object[]>();

	/** Lists the files of the archive of the ids (unknown ids are shown as such). */
	@SuppressWarnings("rawtypes")
	public void setList(int[] ids) {
		rows.clear();
		if (ids != null && ids.length > 0) {
			Map files = null;
			try {
				files = ServiceManager.instance().readDescriptorIndexedById(FILE_ARCHIVE_TYPE);
			} catch (RemoteException e) {
				GuiLogger.printEx(e);
			}
			for (int id : ids) {
				Object file = files != null ? files.get(Integer.valueOf(id)) : null;
				if (file instanceof BaseDescriptor) {
					BaseDescriptor d = (BaseDescriptor) file;
					rows.add(new Object[] { d.getName(), d.getDescription() });
				} else {
					rows.add(new Object[] { ResourceManager.getString("unknown") + " (" + id + ")", "" });
				}
			}
		}
		fireTableDataChanged();
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public String getColumnName(int column) {
		return ResourceManager.getString(column == 0 ? "name" : "description");
	}

	@Override
	public Object getValueAt(int row, int column) {
		return rows.get(row)[column];
	}
}
